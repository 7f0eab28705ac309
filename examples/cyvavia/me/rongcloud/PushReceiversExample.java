/*
 * Plays the push SDKs' calls into the app's receivers under Robolectric. It sends two vivo
 * notification clicks, one with a plain payload and one that PushUtils reads as RongCloud's, then
 * a registration id, then RongIMPushMessageReceiver's callbacks with a null message. After each
 * step it prints the broadcasts or stored values that step left behind.
 */
package cyvavia.me.rongcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.PushType;
import io.rong.push.core.PushUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push SDKs' part: delivers a vivo click of each kind and a registration id, calls the
 * RongCloud receiver's callbacks, and prints what each did.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        DalvevexVivoMessageReceiver vivo = new DalvevexVivoMessageReceiver();
        // The second payload carries an "rc" object; the print below marks each payload that
        // PushUtils.transformToPushMessage accepts.
        String[] payloads = {"{\"title\":\"order shipped\"}", "{\"rc\":{\"id\":\"msg-1\"}}"};
        for (String payload : payloads) {
            UPSNotificationMessage message = new UPSNotificationMessage();
            message.setContent(payload);
            message.setSkipContent("page=orders");
            // Broadcasts are counted before the click, so the loop below prints only the ones this
            // click sent.
            int before = shadowOf(app).getBroadcastIntents().size();
            vivo.onNotificationMessageClicked(app, message);
            System.out.println("vivo click " + payload + (PushUtils.transformToPushMessage(payload) != null ? " (RongCloud's)" : ""));
            for (Intent intent : shadowOf(app).getBroadcastIntents().subList(before, shadowOf(app).getBroadcastIntents().size())) {
                System.out.println("  broadcast " + intent.getAction() + " to " + intent.getPackage() + ", pushParams=" + intent.getStringExtra("pushParams"));
            }
        }
        vivo.onReceiveRegId(app, "vivo-reg-1");
        // Reads the "vivo_reg_id" entry of the "rong_push" preferences; null means onReceiveRegId
        // stored nothing there.
        System.out.println("registration id kept: " + app.getSharedPreferences("rong_push", Context.MODE_PRIVATE).getString("vivo_reg_id", null));

        RongIMPushMessageReceiver rong = new RongIMPushMessageReceiver();
        // Both callbacks get a null message, and their returned values are printed.
        System.out.println("onNotificationMessageArrived -> " + rong.onNotificationMessageArrived(app, PushType.VIVO, null));
        System.out.println("onNotificationMessageClicked -> " + rong.onNotificationMessageClicked(app, PushType.VIVO, null));
        rong.onThirdPartyPushState(PushType.VIVO, "register", 0);
        System.out.println("onThirdPartyPushState passed to the SDK's receiver");
    }
}
