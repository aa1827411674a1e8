/*
 * Handles the start button by asking the shared MediaProjectionHelper to request screen-capture
 * permission for TestActivity, whose onActivityResult later receives the answer.
 */
package com.melnetro.worldtalk.test;

import android.view.View;

import com.melnetro.worldtalk.mediaprojection.MediaProjectionHelper;

class StartServiceClickListener implements View.OnClickListener {
    final TestActivity activity;

    StartServiceClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaProjectionHelper.getInstance().requestProjection(activity, true);
    }
}
