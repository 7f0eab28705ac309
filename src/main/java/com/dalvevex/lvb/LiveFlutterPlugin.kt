/*
 * Connects the plugin to a Flutter engine. On attach it opens the "dalvevex_lvb" method channel,
 * routes that channel's calls to one LiveMethodCallHandler, and registers the player view factory.
 * On detach it unhooks that handler and stops any active push.
 */
package com.dalvevex.lvb

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/** LiveFlutterPlugin */
class LiveFlutterPlugin : FlutterPlugin {
    private lateinit var channel: MethodChannel
    private lateinit var handler: LiveMethodCallHandler

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "dalvevex_lvb")
        handler = LiveMethodCallHandler(channel, flutterPluginBinding.applicationContext)
        channel.setMethodCallHandler(handler)
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "dalvevex/lvb_player_view",
            LivePlayViewFactory(flutterPluginBinding.binaryMessenger)
        )
    }

    /**
     * Both lateinit fields are read here, so onAttachedToEngine must have run first or this
     * throws.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        handler.stopPush()
    }
}
