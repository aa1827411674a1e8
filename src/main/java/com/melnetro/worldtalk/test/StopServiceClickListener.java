/*
 * Handles the stop button by asking the shared MediaProjectionHelper to stop capture, then shows a
 * long toast on the application context that reports success or failure.
 */
package com.melnetro.worldtalk.test;

import android.view.View;
import android.widget.Toast;

import com.melnetro.worldtalk.mediaprojection.MediaProjectionHelper;

class StopServiceClickListener implements View.OnClickListener {
    final TestActivity activity;

    StopServiceClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean stop = MediaProjectionHelper.getInstance().stopCapture(activity, true);
        Toast.makeText(activity.getApplication(), stop ? "停止服务成功" : "停止服务失败", Toast.LENGTH_LONG).show();
    }
}
