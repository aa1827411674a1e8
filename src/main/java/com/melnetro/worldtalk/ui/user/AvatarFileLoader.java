/*
 * Downloads the image at a URL to a local file through Glide on the thread that runs it. It then
 * posts the file path to the activity's UI thread through AvatarPathSetter. The path is null if
 * the download fails.
 */
package com.melnetro.worldtalk.ui.user;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

class AvatarFileLoader implements Runnable {
    final CompleteActivity activity;
    final String url;

    AvatarFileLoader(CompleteActivity completeActivity, String str) {
        activity = completeActivity;
        url = str;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // submit().get() blocks the calling thread until Glide has the file or fails, so run()
            // belongs on a background thread.
            file = Glide.with(activity)
                    .asFile()
                    .load(url)
                    .submit().get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // On an interrupted or failed download, file stays null and the activity receives a null
        // path.
        String imagePath = file == null ? null : file.getPath();
        // Nothing is posted once the activity is finishing.
        if (!activity.isFinishing())
            activity.runOnUiThread(new AvatarPathSetter(this, imagePath));
    }
}
