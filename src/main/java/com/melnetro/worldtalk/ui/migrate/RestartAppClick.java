package com.melnetro.worldtalk.ui.migrate;

import android.content.Intent;
import android.view.View;

/**
 * Restart App click handler: launches the app's start activity in a new
 * task and kills the current process.
 */
class RestartAppClick implements View.OnClickListener {

    final RecordMigrationActivity activity;

    RestartAppClick(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getLaunchIntentForPackage returns null when the package has no launch activity.
        Intent intent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK with NEW_TASK removes the old task, leaving the launch activity alone in a
        // fresh one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The intent must be sent before the process is killed.
        activity.startActivity(intent);
        // Kill current process — the new app instance will start from scratch
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
