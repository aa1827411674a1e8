/*
 * A LinearLayoutManager whose vertical scrolling can be switched on and off at runtime.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ControlScrollLinearLayoutManager extends LinearLayoutManager {
    public ControlScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * 是否可以竖直滚动，默认是可以
     */
    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * When false, the RecyclerView ignores vertical scroll gestures and requests.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}
