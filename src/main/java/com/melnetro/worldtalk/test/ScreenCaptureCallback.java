package com.melnetro.worldtalk.test;

import android.widget.Toast;

import com.melnetro.worldtalk.mediaprojection.CaptureCallback;

/**
 * Reports of the test screen's capture: a saved screenshot or an error is shown as a toast.
 */
class ScreenCaptureCallback implements CaptureCallback {
    final TestActivity activity;

    ScreenCaptureCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onScreenshot(String filePath) {
        Toast.makeText(activity.getApplication(), filePath, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity.getApplication(), message, Toast.LENGTH_LONG).show();
    }
}
