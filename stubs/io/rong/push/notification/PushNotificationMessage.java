// Stand-in for the Rong Cloud IM SDK (not served): a push notification's fields (title, content, app data, sender).
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String targetId;

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
