/*
 * Click handler that starts a FileSenderThread for the account's ZIP path and returns at once. The
 * File is passed as is, so FileSenderThread decides what happens if the archive does not exist.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.service.FileSenderThread;

import java.io.File;

/**
 * onClick: start a background FileSenderThread for the account's ZIP archive.
 */
class StartZipServiceClick implements View.OnClickListener {

    final MigrateActivity activity;

    StartZipServiceClick(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new FileSenderThread(new File(activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/"
                + MyApp.getInstance().getAccessToken() + ".zip")).start();
    }
}
