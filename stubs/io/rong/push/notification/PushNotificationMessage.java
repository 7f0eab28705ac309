// Stand-in for the RongCloud push SDK's notification, which no registry here serves: the id and
// content of a RongCloud push.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushId;
    private final String pushContent;

    public PushNotificationMessage(String pushId, String pushContent) {
        this.pushId = pushId;
        this.pushContent = pushContent;
    }
}
