package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

/**
 * onClick: ask {@link RecordMigrationActivity} to request the scan permission.
 */
class RecordMigrationActionClick implements View.OnClickListener {

    final RecordMigrationActivity activity;

    RecordMigrationActionClick(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the permission request happens here, and the activity handles what follows.
        activity.requestScanPermission();
    }
}
