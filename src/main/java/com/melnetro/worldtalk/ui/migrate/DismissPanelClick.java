package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

/**
 * onClick: hide the error text and start unzipBackup() again on a new thread.
 */
class DismissPanelClick implements View.OnClickListener {

    final RecordMigrationActivity activity;

    DismissPanelClick(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old error is hidden before the retry, so a new failure can show it again.
        activity.errorText.setVisibility(View.GONE);
        new Thread(activity::unzipBackup).start();
    }
}
