/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable pace, stored in speedFactor and
 * read through ScrollSpeedSmoothScroller. Each constructor calls setFastSpeed, so that speed
 * applies until one of the setters changes it.
 */
package com.melnetro.worldtalk.widget.grapchat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollSpeedLayoutManager extends LinearLayoutManager {

    /**
     * Each constructor overwrites this. ScrollSpeedSmoothScroller divides it by density again, so
     * with matching densities setFastSpeed yields 5 ms per pixel.
     */
    float speedFactor = 0.03F;
    private Context context;

    public ControlScrollSpeedLayoutManager(Context context) {
        super(context);
        this.context = context;
        setFastSpeed();
    }

    public ControlScrollSpeedLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        setFastSpeed();

    }

    public void resetSpeed() {
        // After the scroller divides by density this is 0.03 ms per pixel, so 1000 px takes about
        // 30 ms.
        this.speedFactor = context.getResources().getDisplayMetrics().density * 0.03F;
    }

    public void setFastSpeed() {
        this.speedFactor = context.getResources().getDisplayMetrics().density * 5f;
    }

    public void setSpeedFactor(float speed) {
        this.speedFactor = context.getResources().getDisplayMetrics().density * speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for every call, and it reads speedFactor through this manager.
        RecyclerView.SmoothScroller smoothScroller = new ScrollSpeedSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
