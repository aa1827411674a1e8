/*
 * A LinearLayout whose own measured height is set by callers through the public measuredHeight
 * field, while its width still comes from the parent's spec. Every constructor paints the
 * background green. To change the height, write measuredHeight and then run a new measure pass.
 * Writing measuredWidth has no effect, because every onMeasure overwrites it.
 */
package com.melnetro.worldtalk.widget.myEmotion;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MyLinearlayout extends LinearLayout {

    /**
     * Copied from getMeasuredWidth() in every onMeasure, so it reads 0 before the first measure
     * pass.
     */
    public int measuredWidth;
    public int measuredHeight;

    public MyLinearlayout(Context context) {
        super(context);
        initBackground();
    }

    private void initBackground() {
        setBackgroundColor(Color.GREEN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children and the width are measured from the specs. The height is measuredHeight,
        // which is 0 until a caller sets it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public MyLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public MyLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }
}
