// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): listener.ClickListener.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
