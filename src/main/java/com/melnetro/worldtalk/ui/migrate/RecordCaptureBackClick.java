/*
 * Routes a view tap through RecordCaptureActivity.onBackPressed, so the tap gets the same handling
 * as the system back key.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

/**
 * onClick: forward to the activity's onBackPressed().
 */
class RecordCaptureBackClick implements View.OnClickListener {

    final RecordCaptureActivity activity;

    RecordCaptureBackClick(RecordCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
