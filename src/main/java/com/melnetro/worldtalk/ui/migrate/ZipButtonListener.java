/*
 * Handles the zip button on MigrateActivity. It compresses the account's data folder into
 * "<token>.zip" beside it, the same path RecordMigrationActivity downloads into and extracts.
 * ZipResultListener gets the result, and any exception is only printed.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

import app.util.ZipUtils;

class ZipButtonListener implements View.OnClickListener {
    final MigrateActivity activity;

    ZipButtonListener(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ZipUtils.zipFolder(this.activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + "/", this.activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip", new ZipResultListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
