/*
 * Reacts to the system DownloadManager's completion broadcast. It resolves the finished download's
 * file path through DownloadUtils and checks it with ApkFileUtils. A valid APK posts an
 * InstallApkEvent on the default EventBus, while any other file is passed to a media scan.
 */
package com.melnetro.worldtalk.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melnetro.worldtalk.utils.version.DownloadUtils;
import com.melnetro.worldtalk.utils.version.ApkFileUtils;

import app.core.main.event.InstallApkEvent;
import app.util.MediaUtils;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.util.Logger;

public class UpdateReceiver extends BroadcastReceiver {

    private static final String TAG = UpdateReceiver.class.getSimpleName();


    /**
     * The event carries no path or id, so whatever handles it does not learn from it which file
     * was checked. A path that cannot be resolved is only logged, and no event is posted.
     */
    private void installDownloadedApk(Context context, long downloadId) {
        // Get the path of the downloaded file for this download id
        String apkFilePath = DownloadUtils.getFilePath(context, downloadId);
        if (!TextUtils.isEmpty(apkFilePath)) {
            if (ApkFileUtils.isValidApk(context, apkFilePath)) {
                // The file looks like a valid apk, so post an event to install it
                EventBus.getDefault().post(new InstallApkEvent());
            } else {
                // A file that resolves but fails the APK check is only media-scanned; no install
                // event is posted.
                MediaUtils.scanFile(apkFilePath);
            }
        } else {
            Logger.debug(TAG, "No such file with download id:" + downloadId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A missing id extra yields -1, which is still passed on for path lookup.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            installDownloadedApk(context, downloadId);
        }
    }
}
