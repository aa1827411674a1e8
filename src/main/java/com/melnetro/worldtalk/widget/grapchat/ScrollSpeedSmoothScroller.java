/*
 * A LinearSmoothScroller whose pace comes from the layout manager's speedFactor and whose
 * direction comes from the manager as well.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class ScrollSpeedSmoothScroller extends LinearSmoothScroller {

    final ControlScrollSpeedLayoutManager manager;

    ScrollSpeedSmoothScroller(ControlScrollSpeedLayoutManager layoutManager, Context context) {
        super(context);
        this.manager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Direction is delegated to the LinearLayoutManager, which lets the scroller head toward
        // positions that are off screen.
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    //This returns the milliseconds it takes to scroll one pixel.
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Dividing by density cancels the factor applied by the manager's setters; for example,
        // setSpeedFactor(2) gives 2 ms.
        return manager.speedFactor / displayMetrics.density;
    }
}
