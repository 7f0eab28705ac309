/*
 * Routes vivo push events. A clicked notification whose content parses as a RongCloud push message
 * goes to the parent RongCloud vivo receiver, and any other click is rebroadcast inside the app
 * with its skip content under "pushParams". Registration ids go straight to the parent handler,
 * with failures logged rather than thrown.
 */
package cyvavia.me.rongcloud;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class DalvevexVivoMessageReceiver extends VivoPushMessageReceiver {
    private static final String TAG = DalvevexVivoMessageReceiver.class.getSimpleName();

    // Forwards clicks on non-RongCloud vivo notifications to the Flutter push plugin.
    private void sendMessageClickBroadcast(Context context, UPSNotificationMessage message) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.imbbb.flutter_dalvevex_push.VIVO_MESSAGE_CLICKED");
            // Setting the package limits delivery to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra("pushParams", message.getSkipContent());
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        try {
            // A null result from transformToPushMessage is taken to mean the content is not a
            // RongCloud message.
            if (PushUtils.transformToPushMessage(message.getContent()) != null) {
                super.onNotificationMessageClicked(context, message);
            } else {
                sendMessageClickBroadcast(context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        try {
            // Exceptions from the parent's registration handling are logged under TAG instead of
            // escaping this callback.
            super.onReceiveRegId(context, regId);
        } catch (Exception e) {
            RLog.d(TAG, "onReceiveRegId: error = " + e.toString());
            e.printStackTrace();
        }
    }
}
