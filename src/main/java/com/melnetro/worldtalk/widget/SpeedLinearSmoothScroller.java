/*
 * Smooth scroller whose speed comes from the layout manager's scrollSpeed field and whose scroll
 * direction comes from that same layout manager.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;

class SpeedLinearSmoothScroller extends LinearSmoothScroller {

    final SmoothScrollLinearLayoutManager layoutManager;

    SpeedLinearSmoothScroller(SmoothScrollLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel; scrollSpeed 50 on a density 2.5 screen gives 20 ms
        // per pixel.
        return layoutManager.scrollSpeed / (float) displayMetrics.density;
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The layout manager works out the direction toward targetPosition.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
