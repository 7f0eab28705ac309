/*
 * Plays a live stream in a Flutter platform view with TXLivePlayer. The player renders into the
 * layout's video view. Every play event goes to Dart through the event sink, which the event
 * channel's listen sets and its cancel clears. Method calls on the view's channel reach
 * PlatformViewBase.onMethodCall, which routes them back here by name; each handler drives the
 * player and answers with a code or a status.
 */
package com.dalvevex.lvb.play

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.dalvevex.lvb.R
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 *
 * 腾讯直播Player所加载的视图
 *
 */
class LvbLivePlayerView(
    context: Context,
    viewId: Int,
    messenger: BinaryMessenger,
    radius: Double,
) :
        PlatformViewBase(context, viewId, messenger, radius), PlayerViewHandler {

    override val handler: PlayerViewHandler
        get() = this

    /**
     * view is the layout the base class inflated; it is set before this class initialises, so
     * lookups here find it.
     */
    val roundLayout: RoundRelativeLayout = view.findViewById(R.id.round_layout)

    private val video: TXCloudVideoView? = view.findViewById(R.id.liveplayer_video_view)
    private val player = TXLivePlayer(context)

    init {

        Log.d("LvbAndroid", "LvbLivePlayerView init dalvevex/lvb_player_view_event_${viewId}")

        // Only a positive radius rounds the corners; for example, 8.0 dp at density 2.0 gives 16
        // px.
        if (radius > 0) {
            roundLayout.setRadius(dpToPx(context, radius))
        }

        player.setPlayerView(video)
        // Every play event reaches Dart by id alone.
        player.setPlayListener(object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, bundle: Bundle?) {
                // Before Dart listens, or after it cancels, the sink is null and the event is
                // dropped.
                eventSink()?.success(hashMapOf("eventId" to event))
            }

            override fun onNetStatus(bundle: Bundle?) {
            }
        })
        // This view is its own handler, so the base onMethodCall dispatches straight back into the
        // overrides below.
        methodChannel().setMethodCallHandler(this)
        eventChannel().setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                setEventSink(null)
            }

            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                setEventSink(events)
            }
        })
    }

    /**
     * The play type follows the URL: rtmp:// plays as RTMP, anything else as FLV.
     */
    private fun play(call: MethodCall): Int {
        val url = call.argument<String?>("url")
        val type = if (url?.startsWith("rtmp://") == true) TXLivePlayer.PLAY_TYPE_LIVE_RTMP else TXLivePlayer.PLAY_TYPE_LIVE_FLV
        return player.startPlay(url, type)
    }

    override fun startPlay(call: MethodCall, result: MethodChannel.Result) {
        result.success(play(call))
    }

    override fun startAndResume(call: MethodCall, result: MethodChannel.Result) {
        // The answer is startPlay's return code, not anything from resume.
        val playResult = play(call)
        player.resume()
        result.success(playResult)
    }

    override fun pause(call: MethodCall, result: MethodChannel.Result) {
        player.pause()
        // Answers true when the player no longer reports playing after the pause.
        result.success(!player.isPlaying)
    }

    override fun resume(call: MethodCall, result: MethodChannel.Result) {
        player.resume()
        result.success(player.isPlaying)
    }

    /**
     * A live stream has no position to seek to.
     */
    override fun seek(call: MethodCall, result: MethodChannel.Result) {
        result.success(true)
    }

    override fun setMute(call: MethodCall, result: MethodChannel.Result) {
        // A missing mute argument leaves the state unchanged and still answers true.
        call.argument<Boolean?>("mute")?.let {
            player.setMute(it)
        }
        result.success(true)
    }

    override fun setRenderMode(call: MethodCall, result: MethodChannel.Result) {
        call.argument<Int?>("mode")?.let {
            player.setRenderMode(it)
        }
        result.success(true)
    }

    override fun isPlaying(call: MethodCall, result: MethodChannel.Result) {
        // Answers 1 or 0, not a boolean.
        result.success(if (player.isPlaying) 1 else 0)
    }

    override fun stopPlay(call: MethodCall, result: MethodChannel.Result) {
        player.stopPlay(true)
        result.success(true)
    }

    override fun dispose() {
        player.stopPlay(true)
        // The listener is removed so no event reaches the sink after disposal.
        player.setPlayListener(null)
        video?.onDestroy()
    }
}
