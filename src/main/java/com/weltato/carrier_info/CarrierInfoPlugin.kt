/*
 * Exposes a method channel for carrier information and passes it the Android context that the
 * handler needs. The handler is created on engine attach with an application context and no
 * activity, and it is dropped on engine detach. Activity attach and reattach hand the current
 * activity to it, and detach calls clear it. Permission results from the activity are forwarded to
 * the handler.
 */
package com.weltato.carrier_info

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/** CarrierInfoPlugin */
class CarrierInfoPlugin : FlutterPlugin, PluginRegistry.RequestPermissionsResultListener, ActivityAware {
    private val channelName = "plugins.weltato.tech/carrier_info"
    /**
     * Null before engine attach and after detach, so activity and permission callbacks then do
     * nothing.
     */
    private var handler: CarrierInfoMethodHandler? = null

    private var channel: MethodChannel? = null

    private fun setupChannel(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, channelName)
        handler = CarrierInfoMethodHandler(binding.applicationContext, null)
        channel?.setMethodCallHandler(handler)
    }

    private fun teardownChannel() {
        channel?.setMethodCallHandler(null)
        channel = null
        handler = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        handler?.setActivity(binding.activity)
        binding.addRequestPermissionsResultListener(this)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        setupChannel(binding)
    }

    override fun onDetachedFromActivity() {
        handler?.setActivity(null)
    }

    /**
     * A configuration change clears the activity until reattachment supplies the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        teardownChannel()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ): Boolean {
        handler?.handlePermissionsResult(requestCode, permissions, grantResults)
        // Reports every permission result as handled, whatever its request code.
        return true
    }
}
