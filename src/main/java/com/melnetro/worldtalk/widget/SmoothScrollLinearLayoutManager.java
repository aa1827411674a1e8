/*
 * Replaces smooth scrolling to a position with a SpeedLinearSmoothScroller built from this manager
 * and the context it was created with. scrollSpeed, 25 by default, is the value setScrollSpeed
 * changes.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls move at scrollSpeed milliseconds per pixel (per dp on
 * any screen, see SpeedLinearSmoothScroller).
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Package-visible rather than private and set through setScrollSpeed; a fresh scroller is
     * built on every smooth scroll.
     */
    float scrollSpeed = 25f;
    private final Context context;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    public void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The recyclerView and state arguments are unused; only the target position goes to the
        // scroller.
        SpeedLinearSmoothScroller scroller = new SpeedLinearSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
