/*
 * A ConstraintLayout that gives press feedback by swapping between two background drawables. It
 * uses one background while a touch is down and restores the default when the touch ends or is
 * cancelled.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.Logger;

public class ConstraintTouchLayout extends ConstraintLayout {
    public ConstraintTouchLayout(Context context) {
        super(context);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);
    }

    public ConstraintTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);
    }

    public ConstraintTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.becom_chatter_application_progress_10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.d("---------------");
        // Only down, up and cancel change the background. Moves keep the pressed look, and
        // returning the super result leaves whether the touch is consumed unaffected.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setBackgroundResource(R.drawable.becom_chat_application_progress_10);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setBackgroundResource(R.drawable.becom_chatter_application_progress_10);
        }
        return super.onTouchEvent(event);
    }
}
