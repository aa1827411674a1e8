package com.melnetro.worldtalk.mediaprojection;

/**
 * Reports of MediaProjectionHelper: the capture is running, a screenshot was saved, or something
 * failed (no permission, no projection, file not written).
 */
public interface CaptureCallback {
    void onStart();

    void onScreenshot(String filePath);

    void onError(String message);
}
