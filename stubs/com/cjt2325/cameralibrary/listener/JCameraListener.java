// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): listener.JCameraListener.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
