// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): listener.ErrorListener.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
