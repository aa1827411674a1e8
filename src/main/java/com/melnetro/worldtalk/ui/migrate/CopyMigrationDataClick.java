/*
 * Click handler that copies the account's data directory to a sibling under "/copy/" on the main
 * thread, creating the destination first. An IOException from the copy is only printed, so
 * whatever the copy produced stays in place and the user gets no message.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

import app.util.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * onClick: copy the account's data from "/ik1qhw09ilyqp/<id>" to "/copy/<id>".
 */
class CopyMigrationDataClick implements View.OnClickListener {

    final MigrateActivity activity;

    CopyMigrationDataClick(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String sourcePath = activity.getFilesDir().getPath() 
            + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken();
        String destPath = activity.getFilesDir().getPath() 
            + "/copy/" + MyApp.getInstance().getAccessToken();
        File dest = new File(destPath);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        try {
            FileCopier.copyDirectory(sourcePath, destPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
