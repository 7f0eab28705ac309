// Stand-in for the RongCloud push SDK's notification receiver, which no registry here serves. The
// SDK calls the callbacks below itself, so onReceive takes nothing; answering false leaves a
// notification to the SDK's default handling.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.common.RLog;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        RLog.d("PushMessageReceiver", "third-party push " + pushType + " " + action + ": " + resultCode);
    }
}
