// Stand-in for CameraView (com.cjt2325.cameralibrary, not served): JCameraView.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * Camera capture view. There is no camera here: the view shows only its tip text, and
 * onResume reports ErrorListener.onError since no camera can be opened.
 * (Obfuscated d()=onPause, e()=onResume.)
 */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tipView;
    private String saveVideoPath;
    private String recordShortTip;
    private boolean frontCamera;
    private int features = BUTTON_STATE_BOTH;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipView = new TextView(context);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Only stored: nothing here reads saveVideoPath, frontCamera, features, recordShortTip,
     * jCameraListener or the click listeners, whereas CameraView acts on such settings.
     */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    /** BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH. */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setRecordSoShortTip(String tip) {
        this.recordShortTip = tip;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraListener(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }

    /** Opens the camera; none can be opened here, so the error listener is told. */
    public void onResume() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    /**
     * Empty here, whereas CameraView stops the camera preview on pause.
     */
    public void onPause() {
    }
}
