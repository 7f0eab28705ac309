/*
 * PlatformViewBase.onMethodCall calls the member named like call.method, passing the MethodCall
 * for its arguments and the Result it should answer; LvbLivePlayerView answers every member with
 * success.
 */
package com.dalvevex.lvb.play

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The calls a player view answers on its method channel, one per method name.
 */
interface PlayerViewHandler {
    fun startPlay(call: MethodCall, result: MethodChannel.Result)
    fun startAndResume(call: MethodCall, result: MethodChannel.Result)
    fun pause(call: MethodCall, result: MethodChannel.Result)
    fun resume(call: MethodCall, result: MethodChannel.Result)
    fun seek(call: MethodCall, result: MethodChannel.Result)
    fun setMute(call: MethodCall, result: MethodChannel.Result)
    fun setRenderMode(call: MethodCall, result: MethodChannel.Result)
    fun isPlaying(call: MethodCall, result: MethodChannel.Result)
    fun stopPlay(call: MethodCall, result: MethodChannel.Result)
}
