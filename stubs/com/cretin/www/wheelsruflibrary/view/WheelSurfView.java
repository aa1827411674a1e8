// Stand-in for WheelSurfView (com.cretin.www.wheelsruflibrary, not served): view.WheelSurfView.
package com.cretin.www.wheelsruflibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

/**
 * Lottery wheel: the wheel image with a go button in its centre. Tapping go asks the listener
 * (rotateBefore); startRotate then stops on the given segment at once, without the spin
 * animation, and reports rotateEnd.
 */
public class WheelSurfView extends FrameLayout {

    private final ImageView wheelImage;
    private final ImageView goImage;
    private RotateListener rotateListener;
    private int panNum = 6;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheelImage = new ImageView(context);
        wheelImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(wheelImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goImage = new ImageView(context);
        addView(goImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        goImage.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.rotateBefore(goImage);
            }
        });
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Number of segments on the wheel. */
    public void setPanNum(int panNum) {
        this.panNum = panNum;
    }

    public void setMainBitmap(Bitmap bitmap) {
        wheelImage.setImageBitmap(bitmap);
    }

    /** Stops on segment position (1..panNum) and reports rotateEnd. */
    public void startRotate(int position) {
        if (position < 1 || position > panNum) {
            throw new IllegalArgumentException("segment " + position + " not in 1.." + panNum);
        }
        if (rotateListener != null) {
            rotateListener.rotateEnd(position, "");
        }
    }
}
