/*
 * Full-screen camera screen that captures photos, and also videos unless opened in photo-only
 * mode, using JCameraView. Callers open it through start, which passes the photo-only and
 * front-camera flags as extras and waits for a result under the caller's request code. onCreate
 * applies those flags to the view and attaches error and capture listeners that receive this
 * activity. onPause and onResume forward to the view, onDestroy calls the library's static
 * teardown, and every finish plays a custom exit animation.
 */
package com.melnetro.worldtalk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.CameraInterface;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.io.File;

import melnetro.basecode.util.StorageUtils;

public class CameraActivity extends BaseActivity {

    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;

    private JCameraView cameraView;

    /**
     * The extra keys here must match those read in onCreate; a missing extra reads as false,
     * meaning capture and record with the back camera.
     */
    public static void start(Activity activity, int requestCode, boolean onlyPicture, boolean isCameraFront) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("photoOnly", onlyPicture);
        intent.putExtra("frontCamera", isCameraFront);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default transition for
        // every way of closing, including the left button.
        overridePendingTransition(0, R.anim.camera_exit_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        cameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        cameraView.setSaveVideoPath(StorageUtils.getExternalDir(MyApp.getInstance()).getPath()
                + File.separator + "WorldTalk");

        boolean onlyPicture = getIntent().getBooleanExtra("photoOnly", false);
        boolean frontCamera = getIntent().getBooleanExtra("frontCamera", false);
        // 259: capture and record, 257: capture only
        int features = JCameraView.BUTTON_STATE_BOTH;
        int tipStringId = R.string.publish_camera_tip;
        // Photo-only mode changes both the allowed buttons and the on-screen tip; otherwise the
        // default features and the general tip stay in place.
        if (onlyPicture) {
            features = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
            tipStringId = R.string.publish_camera_tip_photo_only;
        }
        // The camera is only switched when requested; otherwise the view keeps its own default.
        if (frontCamera) {
            cameraView.setFrontCamera(frontCamera);
        }
        cameraView.setFeatures(features);
        cameraView.setRecordSoShortTip(getString(R.string.chat_video_too_short));
        cameraView.setTip(getString(tipStringId));
        // Both listeners receive this activity, so they can act on the screen.
        cameraView.setErrorListener(new CameraErrorListener(this));
        cameraView.setJCameraListener(new CameraCaptureListener(this));
        //左边按钮点击事件
        cameraView.setLeftClickListener(() -> {cameraView.onPause(); finish();});
        //右边按钮点击事件
        cameraView.setRightClickListener(() -> {});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraInterface.destroyCameraInterface();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the view with the activity lets the camera follow the screen's
        // visibility.
        cameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }


}
