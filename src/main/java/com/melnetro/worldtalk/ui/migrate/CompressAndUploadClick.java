/*
 * Drives the upload half of record migration: a click logs out of the IM session, switches the
 * activity to its compressing views, then zips the account's storage on a worker thread and takes
 * the archive's MD5. Back on the main thread it sets the activity's shared cosHelper to the local
 * ZIP path, a timestamped remote name and the "message/" directory. It then hands off to
 * CosUploader with an UploadResultListener that carries that name and hash. Each catch ends in
 * showFailure on the main thread, because it changes views.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;
import app.upload.UploadConfig;
import app.util.ImManager;
import app.util.Md5Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * onClick: compresses the account's storage into a ZIP file, uploads it
 * and lets {@link UploadResultListener} show a QR code for it.
 * On failure the ZIP is deleted and the error state is shown.
 */
class CompressAndUploadClick implements View.OnClickListener {

    final RecordMigrationActivity activity;

    CompressAndUploadClick(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ImManager.logout();

            // Sets the activity's shared migrateState before the worker starts, so other activity
            // code that reads it already sees 1 during compression.
            activity.migrateState = 1;
            activity.loadingView.startAnimation();
            activity.hideAllViews();
            activity.group1.setVisibility(View.VISIBLE);
            activity.group2.setVisibility(View.GONE);

            // Compression and hashing run off the main thread; each view change after them is
            // posted back through runOnUiThread.
            new Thread(() -> {
            try {
            // Compress the storage data
            net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(activity.getFilesDir().getPath()
                    + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip");
            net.lingala.zip4j.model.ZipParameters zipParams = new net.lingala.zip4j.model.ZipParameters();
            zipParams.setCompressionMethod(net.lingala.zip4j.util.Zip4jConstants.COMP_DEFLATE);
            zipParams.setCompressionLevel(net.lingala.zip4j.util.Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            File targetFile = new File(activity.getFilesDir().getPath()
                    + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + "/storage");

            // The storage path can be a directory or a single file, and zip4j needs a different
            // call for each.
            if (targetFile.isDirectory()) {
                zipFile.addFolder(targetFile.getPath(), zipParams);
            } else {
                zipFile.addFile(targetFile, zipParams);
            }

            // The hash is taken only after the ZIP is fully written, so it covers the same bytes
            // that are uploaded; it goes to UploadResultListener for the QR content.
            String archiveHash = Md5Utils.md5File(
                    new File(activity.getFilesDir().getPath()
                            + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip"));

            activity.runOnUiThread(() -> {
            try {
            activity.toolbar.setRightIcon(0);
            activity.group1.setVisibility(View.GONE);
            activity.group2.setVisibility(View.VISIBLE);
            activity.loadingView.stopAnimation();

            // Upload the archive
            activity.cosHelper = UploadConfig.createFallbackConfig(MyApp.getInstance());
            // The remote name follows the pattern android_<token>_<yyyy_MM_dd_HH_mm>.zip, so two
            // uploads in the same minute for one token get the same name.
            String archiveName = "android_" + MyApp.getInstance().getAccessToken()
                    + "_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm").format(new Date()) + ".zip";
            activity.cosHelper.setFilePath(activity.getFilesDir().getPath()
                    + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip");
            activity.cosHelper.setFileName(archiveName);
            activity.cosHelper.setRemoteDir("message/");

            // The listener gets the name used for setFileName and the hash, so its success path
            // can rebuild "message/" plus the name, matching the remote directory set just above.
            CosUploader uploader = new CosUploader("log/", CosUploader.PUT_TYPE.SAMPLE,
                    new UploadResultListener(this, archiveName, archiveHash));
            uploader.uploadTestObject(activity.cosHelper);
            } catch (Exception e) {
                showFailure(e);
            }
            });
            } catch (Exception e) {
                activity.runOnUiThread(() -> showFailure(e));
            }
            }).start();

        } catch (Exception e) {
            showFailure(e);
        }
    }

    /**
     * Any failure, including logout, compression, hashing or the upload set-up, removes the ZIP
     * and shows the same error state as an upload error.
     */
    private void showFailure(Exception e) {
        // The ZIP may be partly written or absent; deleting it makes a retry start from a new file
        // instead of adding entries to an old archive.
        new File(activity.getFilesDir().getPath()
                + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip").delete();
        e.printStackTrace();
        activity.rightIcon.setImageResource(R.mipmap.record_error);
        activity.hintText.setText("");
        activity.statusText.setText(activity.getString(R.string.Message_compression_failed_please_go_back_and_try_again));
        activity.goAuthText.setVisibility(View.GONE);
    }
}
