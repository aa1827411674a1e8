// Stand-in for WheelSurfView (com.cretin.www.wheelsruflibrary, not served): listener.RotateListener.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    /** The wheel stopped on segment position (1-based), with that segment's description. */
    void rotateEnd(int position, String des);

    void rotating(ValueAnimator valueAnimator);

    /** The go button was tapped; the listener decides the result and calls startRotate. */
    void rotateBefore(ImageView goImg);
}
