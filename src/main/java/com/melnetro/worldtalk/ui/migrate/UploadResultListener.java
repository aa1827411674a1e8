/*
 * Listener for the CosUploader run by CompressAndUploadClick; it reaches the activity through that
 * click's activity field. It holds the remote file name and MD5 from compression. Success and
 * error both delete the local ZIP. Success then encodes "message/" plus the name, together with
 * the hash, into a 600-pixel QR bitmap. Error shows the same failure state as
 * CompressAndUploadClick.showFailure.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.graphics.Bitmap;
import android.view.View;

import com.king.zxing.util.CodeUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.upload.CosUploader;

import java.io.File;
import java.util.List;

/**
 * Result listener for the archive upload started by {@link CompressAndUploadClick}.
 * Deletes the local ZIP when done and shows a QR code on success.
 */
class UploadResultListener implements CosUploader.onUpLoadListener {

    final CompressAndUploadClick uploadTask;
    final String archiveName;
    final String archiveHash;

    UploadResultListener(CompressAndUploadClick uploadTask, String archiveName, String archiveHash) {
        this.uploadTask = uploadTask;
        this.archiveName = archiveName;
        this.archiveHash = archiveHash;
    }

    @Override
    public void onSuccess(List<String> urls) {
        new File(uploadTask.activity.getFilesDir().getPath()
                + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip").delete();
        // The "message/" prefix matches the remote directory given to cosHelper before the upload,
        // so the QR content uses the same path as the upload.
        String qrContent = uploadTask.activity.buildQrContent(
                "message/" + archiveName, archiveHash);
        Bitmap qrBitmap = CodeUtils.createQRCode(qrContent, 600);
        uploadTask.activity.zxingImage.setImageBitmap(qrBitmap);
    }

    @Override
    public void onError(int code, String message) {
        new File(uploadTask.activity.getFilesDir().getPath()
                + "/ik1qhw09ilyqp/" + MyApp.getInstance().getAccessToken() + ".zip").delete();
        uploadTask.activity.rightIcon.setImageResource(R.mipmap.record_error);
        uploadTask.activity.hintText.setText("");
        uploadTask.activity.statusText.setText(uploadTask.activity.getString(R.string.Message_compression_failed_please_go_back_and_try_again));
        uploadTask.activity.goAuthText.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(long progress) {
        uploadTask.activity.goAuthText.setVisibility(View.INVISIBLE);
        // The progress value is followed by "/100%", so a progress of 42 shows as the transfering
        // string followed by "42/100%".
        uploadTask.activity.statusText.setText(
                uploadTask.activity.getString(R.string.transfering) + progress + "/" + "100%");
        uploadTask.activity.hintText.setText(
                uploadTask.activity.getString(R.string.To_link_well_please_keep_the_screen_on));
    }
}
