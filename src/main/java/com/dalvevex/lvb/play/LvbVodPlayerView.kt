/*
 * Shows a video-on-demand player from the Tencent SDK inside a native view, with optionally
 * rounded corners, and lets Dart code control it. The init block wires a TXVodPlayer to a
 * TXCloudVideoView, makes this object the handler for the view's method channel and keeps the
 * event channel's sink while Dart is listening. Each player event goes from VodPlayListener
 * through forwardEvent to sendEvent, which wraps it as a map and pushes it to the sink. Each
 * control method replies on the method channel, and dispose stops playback and detaches the
 * listener before the video view is destroyed.
 */
package com.dalvevex.lvb.play

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.dalvevex.lvb.R
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 *
 * 腾讯点播Player所加载的视图
 *
 */
class LvbVodPlayerView(
    context: Context,
    viewId: Int,
    messenger: BinaryMessenger,
    radius: Double,
) :
        PlatformViewBase(context, viewId, messenger, radius), PlayerViewHandler {

    override val handler: PlayerViewHandler
        get() = self

    private val self = this

    /**
     * Looked up in the view that the base class inflates, so the layout must contain round_layout.
     */
    val roundLayout: RoundRelativeLayout = view.findViewById(R.id.round_layout)

    private var video: TXCloudVideoView? = null
    private var player: TXVodPlayer? = null

    init {

        Log.d("LvbAndroid", "LvbVodPlayerView init dalvevex/lvb_player_view_event_${viewId}")

        // Corners are rounded only for a positive radius, which is given in dp and converted to
        // pixels.
        if (radius > 0) {
            roundLayout.setRadius(dpToPx(context, radius))
        }

        video = view.findViewById(R.id.liveplayer_video_view)
        video?.setLogMargin(12f, 12f, 110f, 60f)
        video?.showLog(false)


        player = TXVodPlayer(context)

        player!!.enableHardwareDecode(true)
        player!!.setRenderRotation(0)
        player!!.setRenderMode(1)
        player?.setPlayerView(video)
        player?.setVodListener(VodPlayListener())
        // Dart calls are dispatched to the overridden PlayerViewHandler methods below.
        methodChannel().setMethodCallHandler(this)
        // The sink exists only between onListen and onCancel, so events raised while nobody
        // listens are dropped.
        eventChannel().setStreamHandler(object : EventChannel.StreamHandler {
            override fun onCancel(arguments: Any?) {
                setEventSink(null)
            }

            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                setEventSink(events)
            }
        })
    }


    companion object {


        /**
         * Static entry point that VodPlayListener uses to reach the private sendEvent of a given
         * view.
         */
        fun forwardEvent(view: LvbVodPlayerView, eventId: Int, map: Map<String, Any>?) {
            view.sendEvent(eventId, map)
        }

    }

    /**
     * Builds a map with "eventId" and adds "param" only when extra data is given, then sends it if
     * a sink is attached; otherwise it is silently discarded.
     */
    private fun sendEvent(eventId: Int, map: Map<String, Any>?) {
        val event = HashMap<String, Any?>()
        event["eventId"] = eventId
        if (map != null)
            event["param"] = map
        val sink = eventSink()
        sink?.success(event)
    }

    inner class VodPlayListener : ITXVodPlayListener {


        override fun onNetStatus(txVodPlayer: TXVodPlayer, bundle: Bundle?) {

        }

        /**
         * Progress events carry three bundle integers sent as strings, e.g. progress 5 becomes
         * {"EVT_PLAY_PROGRESS": "5", ...}; every other event is forwarded with its id only.
         */
        override fun onPlayEvent(txVodPlayer: TXVodPlayer, event: Int, bundle: Bundle) {
            if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

                val progress = bundle.getInt("EVT_PLAY_PROGRESS")
                val duration = bundle.getInt("EVT_PLAY_DURATION")
                val playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS")
                var maps = mutableMapOf<String, String>()
                maps.put("EVT_PLAY_PROGRESS", progress.toString())
                maps.put("EVT_PLAY_DURATION", duration.toString())
                maps.put("EVT_PLAYABLE_DURATION_MS", playable.toString())

                LvbVodPlayerView.forwardEvent(this@LvbVodPlayerView, event, maps)
            } else {
                LvbVodPlayerView.forwardEvent(this@LvbVodPlayerView, event, null)
            }
        }
    }


    /**
     * Shared by stopPlay and dispose; a failure is logged and not passed on.
     */
    private fun stopPlayback() {
        try {
            player?.stopPlay(true)
        } catch (e: Exception) {
            Log.d("LvbAndroid", "${e.message}")
        }
    }

    /**
     * A missing mode leaves the render mode unchanged, but the reply is still true.
     */
    override fun setRenderMode(call: MethodCall, result: MethodChannel.Result) {
        val mode = call.argument<Int?>("mode")
        if (mode != null) {
            player!!.setRenderMode(mode)
        }
        result.success(true)
    }


    override fun seek(call: MethodCall, result: MethodChannel.Result) {
        call.argument<Int?>("progress")?.let {
            try {
                player?.seek(it)
                // Resuming right after the seek means a paused video starts playing again at the
                // new position.
                player?.resume()
            } catch (e: Exception) {
                Log.d("LvbAndroid", "${e.message}")
            }
        }

        result.success(true)
    }


    override fun setMute(call: MethodCall, result: MethodChannel.Result) {
        call.argument<Boolean?>("mute")?.let {
            player?.setMute(it)

        }
        result.success(true)
    }

    override fun pause(call: MethodCall, result: MethodChannel.Result) {
        try {

            player?.pause()

        } catch (e: Exception) {
            Log.d("LvbAndroid", "${e.message}")
        }
        // Replies true when the player is no longer playing, and also when there is no player.
        result.success(player?.isPlaying?.not() ?: true)
    }


    /**
     * Listener removal comes after stopping, so no events reach the sink once the video view is
     * destroyed.
     */
    override fun dispose() {
        stopPlayback()
        try {
            player?.setVodListener(null)
            video?.onDestroy()
        } catch (e: Exception) {
            Log.d("LvbAndroid", "${e.message}")
        }
    }

    override fun isPlaying(call: MethodCall, result: MethodChannel.Result) {
        // Replies with an integer, 1 or 0, rather than a boolean.
        result.success(if (player?.isPlaying == true) 1 else 0)
    }

    override fun stopPlay(call: MethodCall, result: MethodChannel.Result) {

        stopPlayback()
        result.success(true)
    }

    override fun resume(call: MethodCall, result: MethodChannel.Result) {
        try {

            player?.resume()

        } catch (e: Exception) {
            Log.d("LvbAndroid", "${e.message}")
        }
        // Replies false when there is no player or it did not start playing.
        result.success(player?.isPlaying == true)
    }

    override fun startPlay(call: MethodCall, result: MethodChannel.Result) {

        val url = call.argument<String?>("url")

        // The reply is the SDK's start result, or -4 when there is no player.
        val playResult = player?.startPlay(url)
        result.success(playResult ?: -4)
    }

    override fun startAndResume(call: MethodCall, result: MethodChannel.Result) {


        val url = call.argument<String?>("url")

        val playResult = player?.startPlay(url)
        // Resume is called whatever code startPlay returned.
        player?.resume()
        result.success(playResult ?: -4)
    }
}
