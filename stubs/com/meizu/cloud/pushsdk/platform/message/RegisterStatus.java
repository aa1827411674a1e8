// Stand-in for the Meizu push SDK (not served): result of a push registration.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {

    public int code;
    private String pushId;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public String toString() {
        return "RegisterStatus{code=" + code + ", pushId=" + pushId + "}";
    }
}
