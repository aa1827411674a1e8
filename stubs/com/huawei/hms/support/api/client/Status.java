// Stand-in for Huawei HMS (not served): result status; starting its resolution is only recorded (no HMS UI here).
package com.huawei.hms.support.api.client;

import android.app.Activity;

public class Status {

    private final int statusCode;
    private final String statusMessage;
    private int lastRequestCode = -1;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        lastRequestCode = requestCode;
    }

    public int getLastRequestCode() {
        return lastRequestCode;
    }
}
