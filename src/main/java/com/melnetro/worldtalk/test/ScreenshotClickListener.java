/*
 * Sends a tap on the test screen's root view to TestActivity.captureScreenshot, using the activity
 * it was built with.
 */
package com.melnetro.worldtalk.test;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener {
    final TestActivity activity;

    ScreenshotClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captureScreenshot();
    }
}
