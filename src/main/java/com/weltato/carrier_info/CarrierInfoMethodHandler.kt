/*
 * onMethodCall answers at once when the permission is held. Otherwise it keeps result in
 * pendingResult and asks through activity, and handlePermissionsResult answers that held call once
 * the permission answer is forwarded. setActivity replaces the activity used for later requests;
 * with null, calls that lack the permission get NO_ACTIVITY.
 */
package com.weltato.carrier_info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.telephony.TelephonyManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers getCarrierInfo with the phone's carrier. networkType needs READ_PHONE_STATE, which is
 * asked for through activity when missing; the call is answered when the permission answer comes
 * back through handlePermissionsResult.
 */
class CarrierInfoMethodHandler(private val context: Context, private var activity: Activity?) :
    MethodChannel.MethodCallHandler {

    /**
     * Only answers that carry this code are taken as the reply to this handler's request.
     */
    private val permissionRequestCode = 2201
    private var pendingResult: MethodChannel.Result? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "getCarrierInfo") {
            result.notImplemented()
            return
        }
        // Checks the permission for this process and uid; when it is held, no request is made.
        if (context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
            == PackageManager.PERMISSION_GRANTED) {
            result.success(carrierInfo())
            return
        }
        // Copied to a local so the null check holds for the request below, even though activity is
        // a var.
        val current = activity
        if (current == null) {
            result.error("NO_ACTIVITY", "READ_PHONE_STATE can't be asked for without an activity", null)
            return
        }
        // Stored before the request so the answer can find it.
        pendingResult = result
        current.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), permissionRequestCode)
    }

    fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val result = pendingResult
        if (requestCode != permissionRequestCode || result == null) {
            return
        }
        // Cleared before answering, so a repeated permission answer finds nothing and cannot
        // answer the call twice.
        pendingResult = null
        // An empty grantResults, as when the request is cancelled, counts as refused.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            result.success(carrierInfo())
        } else {
            result.error("PERMISSION_DENIED", "READ_PHONE_STATE was refused", null)
        }
    }

    /**
     * The network operator code is the 3-digit country code followed by the network code.
     */
    private fun carrierInfo(): Map<String, Any?> {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // For example, "46001" gives mobileCountryCode "460" and mobileNetworkCode "01"; a null
        // operator gives "" for both.
        val operator = telephony.networkOperator ?: ""
        return mapOf(
            "carrierName" to telephony.networkOperatorName,
            "isoCountryCode" to telephony.networkCountryIso,
            "mobileCountryCode" to operator.take(3),
            "mobileNetworkCode" to operator.drop(3),
            "networkType" to telephony.dataNetworkType,
        )
    }
}
