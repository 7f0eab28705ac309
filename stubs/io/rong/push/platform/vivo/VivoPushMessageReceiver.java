// Stand-in for the RongCloud push SDK's vivo receiver, which no registry here serves. The vivo SDK
// calls the two callbacks below itself, so onReceive takes nothing; the registration id is kept in
// the app's preferences "rong_push", as "vivo_reg_id".
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.common.RLog;

public class VivoPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        RLog.d("VivoPushMessageReceiver", "RongCloud notification clicked: " + message.getContent());
    }

    public void onReceiveRegId(Context context, String regId) {
        context.getSharedPreferences("rong_push", Context.MODE_PRIVATE).edit().putString("vivo_reg_id", regId).apply();
    }
}
