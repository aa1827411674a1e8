// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): api.RefreshInternal.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** What a header or footer offers the layout. */
public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** The refresh or load-more starts: begin the animation. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh or load-more ended; returns the delay (ms) to keep showing the result. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
