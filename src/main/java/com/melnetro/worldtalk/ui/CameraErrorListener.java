/*
 * Error callbacks for CameraActivity that log the failure and finish the activity with a result
 * code and an empty intent. The audio permission error returns 104, and any other camera error
 * returns 103.
 */
package com.melnetro.worldtalk.ui;

import android.content.Intent;
import android.util.Log;

import com.cjt2325.cameralibrary.listener.ErrorListener;

class CameraErrorListener implements ErrorListener {

    final CameraActivity activity;

    CameraErrorListener(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }

    @Override
    public void AudioPermissionError() {
        Log.i("CJT", "camera audio permission error");
        Intent intent = new Intent();
        activity.setResult(104, intent);

        activity.finish();
    }

    @Override
    public void onError() {
        Log.i("CJT", "camera error");
        Intent intent = new Intent();
        activity.setResult(103, intent);

        activity.finish();
    }
}
