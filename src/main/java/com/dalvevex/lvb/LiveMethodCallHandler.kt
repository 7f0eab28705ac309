package com.dalvevex.lvb

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.dalvevex.lvb.push.LivePusher
import com.dalvevex.lvb.push.PushEventCallback
import com.tencent.rtmp.TXLiveBase
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Bridges channel calls to a single LivePusher and forwards the pusher's events back over the same
 * channel.
 */
class LiveMethodCallHandler(private val channel: MethodChannel, private val context: Context) :
    MethodChannel.MethodCallHandler, PushEventCallback {

    /**
     * Null until the first startRecord. endRecord sets it back to null, so the next start builds a
     * new one.
     */
    private var pusher: LivePusher? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("LiveMethodCallHandler", "onMethodCall ${call.method}")
        // Pause, resume and mute do nothing while no pusher exists, and answer null. Mute is on
        // only when the argument is Boolean true; a missing or any other value unmutes.
        when (call.method) {
            "initConfig" ->
                handleInitConfig(call, result)
            "startRecord" ->
                handleStartRecord(call, result)
            "pauseRecord" -> {
                pusher?.setPaused(true)
                result.success(null)
            }
            "resumeRecord" -> {
                pusher?.setPaused(false)
                result.success(null)
            }
            "endRecord" ->
                handleEndRecord(call, result)
            "pushMuted" -> {
                pusher?.setMute(call.argument<Any>("mute") == true)
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    private fun handleInitConfig(call: MethodCall, result: MethodChannel.Result) {
        val licenseUrl = call.argument<String>("licenseUrl")
        val key = call.argument<String>("key")
        val consoleEnable = call.argument<Boolean>("consoleEnable")

        // licenceUrl 或者 Key 为空，不进行鉴权
        if (licenseUrl == null || key == null) {
            result.error("licenceError", "licenceURL或licenceKey为空", null)
            return
        }

        // A false or missing flag leaves the console setting unchanged.
        if (consoleEnable == true) {
            TXLiveBase.setConsoleEnabled(true)
        }

        TXLiveBase.getInstance().setLicence(context, licenseUrl, key)
        result.success(null)
    }

    private fun handleStartRecord(call: MethodCall, result: MethodChannel.Result) {
        // 创建组件实例
        if (pusher == null) {
            pusher = LivePusher(context, this)
        }

        val pushUrl = call.argument<String>("pushUrl")
        val watermark = call.argument<String>("watermark")
        val defaultBg = call.argument<String>("defaultBg")
        val resolution = call.argument<Int>("resolution")
        // A null or empty URL shows a toast and answers an error, and the pusher created above is
        // kept.
        if (pushUrl != null && pushUrl.isNotEmpty()) {
            result.success(pusher?.startPush(pushUrl, watermark, defaultBg, resolution))
        } else {
            Toast.makeText(context, "pushUrl不能为空", Toast.LENGTH_SHORT).show()
            result.error("pushUrlError", "pushUrl不能为空", null)
        }
    }

    private fun handleEndRecord(call: MethodCall, result: MethodChannel.Result) {
        pusher?.stopPush()
        pusher = null
        result.success(null)
    }

    /**
     * Stops and drops the pusher, as endRecord does; the plugin calls it when the engine detaches.
     */
    fun stopPush() {
        pusher?.stopPush()
        pusher = null
    }

    override fun sendEvent(event: String, param: Map<String, Any>?) {
        channel.invokeMethod(event, param)
    }
}
