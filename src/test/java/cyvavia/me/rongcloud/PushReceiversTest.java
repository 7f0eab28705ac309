/*
 * Checks the push receivers under Robolectric by calling their callbacks directly and inspecting
 * broadcasts, shared preferences and captured logs. DalvevexVivoMessageReceiver rebroadcasts
 * notification clicks to the app's own package, with the skip content as pushParams. Payloads with
 * a JSON object under "rc" produce no broadcast. Manifest registration of both receivers is
 * checked by resolving their intent actions through the PackageManager.
 */
package cyvavia.me.rongcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.PushType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    /**
     * The action of the broadcast sent for a vivo notification click that is not taken as an "rc"
     * payload.
     */
    private static final String CLICKED = "com.imbbb.flutter_dalvevex_push.VIVO_MESSAGE_CLICKED";

    private final Application app = RuntimeEnvironment.getApplication();
    private final DalvevexVivoMessageReceiver vivo = new DalvevexVivoMessageReceiver();

    private static UPSNotificationMessage message(String content, String skipContent) {
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setContent(content);
        message.setSkipContent(skipContent);
        return message;
    }

    /**
     * Every intent broadcast on the application so far in this test, in order; the list grows with
     * each broadcast.
     */
    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    /**
     * True when any captured log message contains the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void vivoClickOnAnotherPayloadIsBroadcastToTheAppOnly() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName()), 0);
        // Within the app's package, the vivo receive action resolves to this receiver first.
        assertEquals(DalvevexVivoMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);

        vivo.onNotificationMessageClicked(app, message("{\"title\":\"news\"}", "page=orders&id=7"));
        assertEquals(1, broadcasts().size());
        Intent intent = broadcasts().get(0);
        assertEquals(CLICKED, intent.getAction());
        // The package is set to the app's own, so the broadcast is delivered only within the app.
        assertEquals(app.getPackageName(), intent.getPackage());
        assertEquals("page=orders&id=7", intent.getStringExtra("pushParams"));
    }

    @Test
    public void vivoClickOnARongCloudPayloadGoesToTheSdk() {
        // Content with a JSON object under "rc" produces no broadcast.
        vivo.onNotificationMessageClicked(app, message("{\"rc\":{\"id\":\"p1\"},\"title\":\"chat\"}", "x"));
        assertTrue(broadcasts().isEmpty());

        vivo.onNotificationMessageClicked(app, message("{\"rc\":\"p1\"}", "a"));
        vivo.onNotificationMessageClicked(app, message("not json {", "b"));
        vivo.onNotificationMessageClicked(app, message(null, "c"));
        // A string "rc", content that is not JSON and null content each fall back to the
        // broadcast, giving three.
        assertEquals(3, broadcasts().size());
    }

    @Test
    public void vivoRegistrationIdIsKeptAndErrorsAreLogged() {
        vivo.onReceiveRegId(app, "reg-42");
        // The id is saved under vivo_reg_id in the private "rong_push" preferences.
        assertEquals("reg-42", app.getSharedPreferences("rong_push", Context.MODE_PRIVATE).getString("vivo_reg_id", null));

        vivo.onReceiveRegId(null, "reg-43");
        // A null context makes the save throw NullPointerException, which is caught and logged
        // rather than propagated.
        assertTrue(logged("onReceiveRegId: error = java.lang.NullPointerException"));
    }

    @Test
    public void rongCloudNotificationsAreLeftToTheSdk() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName()), 0);
        assertEquals(RongIMPushMessageReceiver.class.getName(), receivers.get(0).activityInfo.name);

        RongIMPushMessageReceiver receiver = new RongIMPushMessageReceiver();
        // Both notification callbacks return false here, even with a null message.
        assertFalse(receiver.onNotificationMessageArrived(app, PushType.VIVO, null));
        assertFalse(receiver.onNotificationMessageClicked(app, PushType.RONG, null));
        receiver.onThirdPartyPushState(PushType.VIVO, "register", 0);
        // State changes are logged with the push type, the action and the code, as in this text.
        assertTrue(logged("third-party push VIVO register: 0"));
    }
}
