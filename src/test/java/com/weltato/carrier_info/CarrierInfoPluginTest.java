/*
 * Runs CarrierInfoPlugin under Robolectric with a shadowed TelephonyManager and a set-up Activity,
 * calling getCarrierInfo over the plugin channel as Dart would. With READ_PHONE_STATE granted, the
 * reply comes at once. Without the permission, the plugin requests it through the attached
 * activity and holds the reply until the result is passed to the ActivityPluginBinding. With no
 * activity attached, it answers NO_ACTIVITY. Tests also walk the activity and engine attach and
 * detach callbacks.
 */
package com.weltato.carrier_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.Answer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CarrierInfoPluginTest {
    private static final String CHANNEL = "plugins.weltato.tech/carrier_info";
    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    private final Application app = RuntimeEnvironment.getApplication();
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final FlutterPlugin.FlutterPluginBinding engine = new FlutterPlugin.FlutterPluginBinding(app, messenger, new PlatformViewRegistry());
    private final CarrierInfoPlugin plugin = new CarrierInfoPlugin();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ActivityPluginBinding activityBinding = new ActivityPluginBinding(activity);

    /**
     * Does not assert that a handler was found, and returns the Answer itself because a reply can
     * arrive later, after a permission answer. Until then text is null.
     */
    private Answer call(String method) {
        Answer answer = new Answer();
        messenger.dartSend(CHANNEL, new MethodCall(method, null), answer);
        return answer;
    }

    /** The engine passes the activity's permission answer on, as Flutter's activity does. */
    private void answerPermission(int grant) {
        // Robolectric records the activity's last permission request. Its request code and
        // permission names are passed back unchanged, with the single grant result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PHONE_STATE, request.requestedPermissions[0]);
        activityBinding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
    }

    @Before
    public void setUp() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkOperatorName("Carrier One");
        // "310260" is reported split as mobile country code 310 and network code 260.
        telephony.setNetworkOperator("310260");
        telephony.setNetworkCountryIso("us");
        // LTE appears in replies as networkType 13, the value of NETWORK_TYPE_LTE.
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        plugin.onAttachedToEngine(engine);
    }

    @Test
    public void getCarrierInfoAnswersTheCarrier() {
        // With the permission already granted, the answer comes at once even though no activity is
        // attached.
        shadowOf(app).grantPermissions(PHONE_STATE);
        assertEquals("success {carrierName=Carrier One, isoCountryCode=us, mobileCountryCode=310, mobileNetworkCode=260, networkType=13}",
                call("getCarrierInfo").text);
        // Unknown methods answer notImplemented.
        assertEquals("notImplemented", call("getSimInfo").text);
    }

    @Test
    public void missingPermissionIsAskedForThroughTheActivity() {
        plugin.onAttachedToActivity(activityBinding);
        Answer granted = call("getCarrierInfo");
        // No reply yet, because the call waits on the permission request.
        assertNull(granted.text);
        shadowOf(app).grantPermissions(PHONE_STATE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals("success {carrierName=Carrier One, isoCountryCode=us, mobileCountryCode=310, mobileNetworkCode=260, networkType=13}",
                granted.text);

        shadowOf(app).denyPermissions(PHONE_STATE);
        Answer refused = call("getCarrierInfo");
        // A denied result turns the pending call into a PERMISSION_DENIED error.
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("error PERMISSION_DENIED", refused.text);
    }

    @Test
    public void theActivityComesAndGoesWithAttachAndDetach() {
        // With neither the permission nor an activity, the plugin answers NO_ACTIVITY.
        assertEquals("error NO_ACTIVITY", call("getCarrierInfo").text);
        plugin.onAttachedToActivity(activityBinding);
        // A config-change detach also leaves no activity.
        plugin.onDetachedFromActivityForConfigChanges();
        assertEquals("error NO_ACTIVITY", call("getCarrierInfo").text);

        // Reattaching restores the request path, and a denial still ends in PERMISSION_DENIED.
        plugin.onReattachedToActivityForConfigChanges(activityBinding);
        Answer pending = call("getCarrierInfo");
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("error PERMISSION_DENIED", pending.text);

        plugin.onDetachedFromActivity();
        assertEquals("error NO_ACTIVITY", call("getCarrierInfo").text);
        plugin.onDetachedFromEngine(engine);
        // After engine detach nothing handles the channel.
        assertFalse(messenger.dartSend(CHANNEL, new MethodCall("getCarrierInfo", null), new Answer()));
    }
}
