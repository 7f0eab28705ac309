/*
 * Receives RongCloud push callbacks, passing third-party push state reports through to the base
 * receiver and answering notification arrival and click callbacks with false without reading the
 * message.
 */
package cyvavia.me.rongcloud;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public final class RongIMPushMessageReceiver extends PushMessageReceiver {
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // Delegating keeps the base receiver's handling of the state report.
        super.onThirdPartyPushState(pushType, action, resultCode);
    }

    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
