package com.melnetro.worldtalk.ui.migrate;

import android.view.View;
import android.widget.Toast;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.util.ZipUtils;

import java.io.File;
import java.io.IOException;

/**
 * onClick: restore data from a ZIP backup file.
 * Deletes the files in the data directory and extracts the backup into it.
 */
class RestoreBackupDataClick implements View.OnClickListener {

    final MigrateActivity activity;

    RestoreBackupDataClick(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The access token names the account's directory, as in the other handlers.
            String backupDir = activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken();
            File dir = new File(backupDir);
            // listFiles() returns null when the directory is missing or unreadable, and then
            // nothing is deleted.
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // delete() returns false for a non-empty subdirectory and the result is
                    // ignored, so only files and empty folders are cleared.
                    files[i].delete();
                }
            }
            String zipPath = activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip";
            String unzipPath = activity.getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken();
            // The ZIP sits beside the cleared directory, so clearing it first leaves the ZIP in
            // place.
            ZipUtils.unzip(zipPath, unzipPath);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.File_decompression_failed, Toast.LENGTH_LONG).show();
        }
    }
}
