/*
 * Camera callbacks for CameraActivity. A captured photo is saved, and its file path, width and
 * height are returned as the activity result; a recorded video's path is returned the same way.
 * The activity is finished after either result.
 */
package com.melnetro.worldtalk.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.melnetro.worldtalk.app.MyApp;

class CameraCaptureListener implements JCameraListener {

    final CameraActivity activity;

    CameraCaptureListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        // The file name returned by the save call becomes the path extra read by the caller.
        String fileName = FileUtil.saveBitmap("WorldTalk", bitmap, MyApp.getInstance());
        Intent intent = new Intent();
        intent.putExtra("path", fileName);
        intent.putExtra("width", bitmap.getWidth());
        intent.putExtra("height", bitmap.getHeight());
        // Result code 101 marks a photo and 102 below marks a recording, so the caller can tell
        // which extras to read.
        activity.setResult(101, intent);
        activity.finish();
    }

    @Override
    public void recordSuccess(String url, Bitmap bitmap) {
        Intent intent = new Intent();
        intent.putExtra("path", url);
        activity.setResult(102, intent);
        activity.finish();
    }
}
