/*
 * Gives every direct child the same width. After the normal TabLayout measure it finds the widest
 * child, then measures each child again at exactly that width.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class EqualsWidthTabLayout extends TabLayout {
    public EqualsWidthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualsWidthTabLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (width < getChildAt(i).getMeasuredWidth()) {
                width = getChildAt(i).getMeasuredWidth();
            }

        }
        // E.g. children measured at 120 and 80 px are both measured again at exactly 120. The
        // height spec passes through unchanged, and this view keeps its own measured size from
        // super.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
