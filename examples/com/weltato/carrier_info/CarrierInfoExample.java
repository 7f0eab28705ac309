/*
 * Exercises getCarrierInfo's permission path. The shadow TelephonyManager gets a known carrier,
 * and the plugin is attached to the engine and then to an activity. The call is sent before
 * READ_PHONE_STATE is held. The example then reads the permission request the activity recorded,
 * grants it, and passes the grant on through the binding so that the held call can be answered.
 */
package com.weltato.carrier_info;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Flutter engine's part: attaches the plugin with an activity, asks getCarrierInfo, passes the
 * user's permission answer on and prints the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierInfoExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Example Mobile");
        // With "46001", carrierInfo splits the code into mobileCountryCode "460" and
        // mobileNetworkCode "01".
        shadowOf(telephony).setNetworkOperator("46001");
        shadowOf(telephony).setNetworkCountryIso("cn");
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_NR);

        BinaryMessenger messenger = new BinaryMessenger();
        CarrierInfoPlugin plugin = new CarrierInfoPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger, new PlatformViewRegistry()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPluginBinding binding = new ActivityPluginBinding(activity);
        // Attached before the call is sent; CarrierInfoMethodHandler answers NO_ACTIVITY when it
        // has no activity to request the permission through.
        plugin.onAttachedToActivity(binding);

        messenger.dartSend("plugins.weltato.tech/carrier_info", new MethodCall("getCarrierInfo", null), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("getCarrierInfo -> " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("getCarrierInfo -> error " + errorCode);
            }

            @Override
            public void notImplemented() {
                System.out.println("getCarrierInfo -> notImplemented");
            }
        });
        // Null if the call asked for nothing, which makes the next line throw
        // NullPointerException.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("asked for " + request.requestedPermissions[0] + "; the user grants it");
        // Granted in the shadow first, so later permission checks in the app agree with the answer
        // passed on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The recorded request code goes back unchanged, since handlePermissionsResult ignores any
        // other code; the single grant value makes grantResults[0] PERMISSION_GRANTED.
        binding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }
}
