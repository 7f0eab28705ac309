/*
 * Wraps one TXLivePusher that captures the screen and pushes it to a stream URL. startPush
 * rebuilds the pusher and its config on each call, then starts pushing and screen capture. Pause,
 * resume, mute and stop act on whichever pusher exists, and they do nothing before the first
 * start. Push events become "pushEventIdChanged" messages passed to the callback, while network
 * status is only logged.
 */
package com.dalvevex.lvb.push

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import java.util.HashMap

class LivePusher(private val appContext: Context, private val callback: PushEventCallback) {

    /**
     * This is null until the first startPush. stopPush leaves the stopped instance here, so later
     * pause, resume and mute calls still reach it.
     */
    private var pusher: TXLivePusher? = null

    private inner class PushListener: ITXLivePushListener {
        override fun onPushEvent(event: Int, param: Bundle?) {
            Log.d(
                "LvbAndroid",
                "LivePushHandler onPushEvent event:$event, param: ${param?.toString()}"
            )
            // Only the event id is forwarded; the param bundle is logged but not sent.
            val arguments = HashMap<String, Any>()
            arguments["eventId"] = event
            sendToFlutter("pushEventIdChanged", arguments)
        }

        override fun onNetStatus(status: Bundle?) {
            Log.d(
                "LvbAndroid",
                "LivePushHandler onNetStatus param: ${status?.toString()}"
            )
        }
    }

    /**
     * Stops the previous TXLivePusher, then creates a fresh one and config on every call. An
     * unreadable image decodes to null, and that null is passed to the config as is.
     */
    private fun configurePusher(watermark: String?, defaultBg: String?, resolution: Int?) {
        // Stopping first removes the old listener, so the replaced pusher forwards no further
        // events.
        stopPush()
        pusher = TXLivePusher(appContext)
        val config = TXLivePushConfig()
        if (!defaultBg.isNullOrEmpty()) {
            val bitmap = try {
                BitmapFactory.decodeFile(defaultBg)
            } catch (e: Exception) {
                null
            }
            config.setPauseImg(bitmap)
        }
        if (!watermark.isNullOrEmpty()) {
            val bitmap = try {
                BitmapFactory.decodeFile(watermark)
            } catch (e: Exception) {
                null
            }
            config.setWatermark(bitmap, 0.85f, 0.05f, 0.1f)
        }
        // A missing or negative resolution leaves the config's default resolution unchanged.
        if (resolution != null && resolution >= 0) {
            config.setVideoResolution(resolution)
        }
        config.enableScreenCaptureAutoRotate(true)
        pusher?.setConfig(config)
        pusher?.setPushListener(PushListener())
    }

    private fun sendToFlutter(event: String, param: Map<String, Any>) {
        callback.sendEvent(event, param)
    }

    fun startPush(pushUrl: String, watermark: String?, defaultBg: String?, resolution: Int?): Int {
        configurePusher(watermark, defaultBg, resolution)

        val result = pusher?.startPusher(pushUrl)
        // Only -5 reports a licence error to Flutter, skips screen capture and is returned as is.
        // Any other value, or a null pusher, starts screen capture and returns 0.
        if (result != null && result == -5) {
            val arguments = HashMap<String, Any>()
            arguments["type"] = "licenceError"
            arguments["msg"] = "推流失败[license 校验失败]"
            arguments["ret"] = result
            sendToFlutter("onPushError", arguments)
        } else {
            pusher?.startScreenCapture()
            return 0
        }
        return result
    }

    fun stopPush() {
        pusher?.stopScreenCapture()
        pusher?.setPushListener(null)
        pusher?.stopPusher()
    }

    fun setPaused(paused: Boolean) {
        if (paused) {
            pusher?.pausePusher()
        } else {
            pusher?.resumePusher()
        }
    }

    fun setMute(mute: Boolean) {
        pusher?.setMute(mute)
    }
}
