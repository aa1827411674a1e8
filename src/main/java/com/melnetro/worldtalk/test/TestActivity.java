/*
 * Drives a manual screen-capture test through the shared MediaProjectionHelper. onCreate starts
 * capture, and three click listeners take a screenshot, request projection or stop it. A
 * screenshot tap first checks storage permissions, then either requests projection or saves a
 * JPEG. The answer to a projection request comes back through onActivityResult, which must pass it
 * to the helper, and onDestroy stops capture.
 */
package com.melnetro.worldtalk.test;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.mediaprojection.MediaProjectionHelper;
import com.melnetro.worldtalk.mediaprojection.MediaProjectionConfigBuilder;

import app.util.FileUtils;
import app.util.PermissionHelper;

import java.io.File;

public class TestActivity extends AppCompatActivity {

    /**
     * Called from onCreate, so capture starts before any button is tapped.
     */
    private void startProjection() {
        MediaProjectionHelper.getInstance().startCapture(true, true, new MediaProjectionConfigBuilder()
                .setContext(this)
                .setForeground(true)
                .setTitle("Test")
                .setContentText("TestTest")
                .setIconRes(-1)
                .build(), new com.melnetro.worldtalk.test.ScreenCaptureCallback(this));
    }

    final void captureScreenshot() {
        PermissionHelper permissionHelper = new PermissionHelper(TestActivity.this);
        permissionHelper.setPermissions(PermissionHelper.getStoragePermissions());
        permissionHelper.checkPermissions(new PermissionHelper.Callback() {
            @Override
            public void onFinish(boolean grant) {
                if (grant) {
                    // Without an active projection the tap only requests one, and no screenshot is
                    // taken until the user taps again after granting it.
                    if (MediaProjectionHelper.getInstance().getMediaProjection() == null) {
                        MediaProjectionHelper.getInstance().requestProjection(TestActivity.this, true);
                    } else {
                        // The file name contains the current access token, so repeated taps with
                        // the same token overwrite one file in the save directory.
                        String fileName = "thumbnail" + MyApp.getInstance().getAccessToken();
                        String filePath = FileUtils.getSaveDir(TestActivity.this) + File.separator + FileUtils.appendExtension(fileName, ".jpg");
                        MediaProjectionHelper.getInstance().takeScreenshot(TestActivity.this, filePath);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper sees the projection grant only through this forwarded result.
        MediaProjectionHelper.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);

        startProjection();

        findViewById(R.id.rootView).setOnClickListener(new ScreenshotClickListener(this));

        findViewById(R.id.stopService).setOnClickListener(new StopServiceClickListener(this));
        findViewById(R.id.startService).setOnClickListener(new StartServiceClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Capture is stopped while the activity is still valid, before super.onDestroy.
        MediaProjectionHelper.getInstance().stopCapture(this, true);
        super.onDestroy();
    }


}
