// Stand-in for the RongCloud push SDK's payload reader, which no registry here serves.
package io.rong.push.core;

import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {
    /**
     * A payload is RongCloud's when it is a JSON object holding an "rc" object; anything else,
     * malformed text included, gives null.
     */
    public static PushNotificationMessage transformToPushMessage(String content) {
        if (content == null) {
            return null;
        }
        try {
            JSONObject rc = new JSONObject(content).optJSONObject("rc");
            if (rc == null) {
                return null;
            }
            return new PushNotificationMessage(rc.optString("id"), rc.optString("content"));
        } catch (JSONException e) {
            return null;
        }
    }
}
