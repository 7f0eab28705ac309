/*
 * The base class owns a player view's inflated layout and both of its channels, and holds the
 * event sink. A subclass registers its handlers on the channels through the accessors and stores
 * the sink with setEventSink. onMethodCall turns each method name into the matching
 * PlayerViewHandler call.
 */
package com.dalvevex.lvb.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dalvevex.lvb.R
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * A player view shown in Flutter: the player layout, with a method channel
 * "dalvevex/lvb_player_view_<viewId>" whose calls go by name to handler, and an event channel
 * "dalvevex/lvb_player_view_event_<viewId>".
 */
abstract class PlatformViewBase(
    context: Context,
    viewId: Int,
    messenger: BinaryMessenger,
    radius: Double,
) : PlatformView, MethodChannel.MethodCallHandler {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.lvb_player_view, null)
    /**
     * Each view id gets its own channel pair, so viewId 1 uses "dalvevex/lvb_player_view_1" and
     * "dalvevex/lvb_player_view_event_1" and views never share calls.
     */
    private val methodChannel = MethodChannel(messenger, "dalvevex/lvb_player_view_$viewId")
    private val eventChannel = EventChannel(messenger, "dalvevex/lvb_player_view_event_$viewId")
    /**
     * Null until a subclass stores one, so anything sending on it must allow for that.
     */
    private var eventSink: EventChannel.EventSink? = null

    /**
     * Read only when a call arrives, so a subclass may return itself.
     */
    abstract val handler: PlayerViewHandler

    override fun getView(): View = rootView

    fun methodChannel() = methodChannel

    fun eventChannel() = eventChannel

    fun eventSink() = eventSink

    fun setEventSink(sink: EventChannel.EventSink?) {
        eventSink = sink
    }

    /**
     * Any name not listed, a misspelled one included, is answered notImplemented; each listed name
     * passes result on untouched for the handler to answer.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "startPlay" -> handler.startPlay(call, result)
            "startAndResume" -> handler.startAndResume(call, result)
            "pause" -> handler.pause(call, result)
            "resume" -> handler.resume(call, result)
            "seek" -> handler.seek(call, result)
            "setMute" -> handler.setMute(call, result)
            "setRenderMode" -> handler.setRenderMode(call, result)
            "isPlaying" -> handler.isPlaying(call, result)
            "stopPlay" -> handler.stopPlay(call, result)
            else -> result.notImplemented()
        }
    }

    /**
     * dp times the display density; for example, 8.0 dp at density 2.75 gives 22.0 px.
     */
    fun dpToPx(context: Context, dp: Double): Float =
        (dp * context.resources.displayMetrics.density).toFloat()
}
