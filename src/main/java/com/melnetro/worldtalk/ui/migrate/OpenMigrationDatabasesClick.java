/*
 * Click handler that points the activity's two shared database fields at the copied storage
 * (source) and the live storage (target), then starts copyMessages at 0. A database still open
 * from an earlier click is closed first, so a second click does not leave the old handles open.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.content.Context;
import android.view.View;

import com.melnetro.worldtalk.app.MyApp;

/**
 * onClick: open the copied and the current storage databases,
 * then start the message copy process.
 */
class OpenMigrationDatabasesClick implements View.OnClickListener {

    final MigrateActivity activity;

    OpenMigrationDatabasesClick(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String sourcePath = activity.getFilesDir().getPath() 
            + "/copy/" + MyApp.getInstance().getAccessToken() + "/storage";
        if (activity.sourceDatabase != null && activity.sourceDatabase.isOpen()) {
            activity.sourceDatabase.close();
        }
        if (activity.targetDatabase != null && activity.targetDatabase.isOpen()) {
            activity.targetDatabase.close();
        }
        // openOrCreateDatabase creates an empty database when the copied storage file is missing,
        // so copyMessages may then find nothing to read in the source.
        activity.sourceDatabase = activity.openOrCreateDatabase(sourcePath, Context.MODE_PRIVATE, null);
        String targetPath = activity.getFilesDir().getPath() 
            + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + "/storage";
        activity.targetDatabase = activity.openOrCreateDatabase(targetPath, Context.MODE_PRIVATE, null);
        activity.copyMessages(0);
    }
}
