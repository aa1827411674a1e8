/*
 * Keeps VideoCallTrans's mirrored flag in step with the list's scroll state: dragging sets it, and
 * when scrolling stops it is cleared and the count reset only at the bottom.
 */
package com.melnetro.worldtalk.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动监听
 */
class VideoCallTransScrollListener extends RecyclerView.OnScrollListener {

    final VideoCallTrans trans;

    VideoCallTransScrollListener(VideoCallTrans trans) {
        this.trans = trans;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(1) is false once the list can't move further down; stopping
            // anywhere above leaves mirrored true, and settling changes nothing.
            if (!recyclerView.canScrollVertically(1)) {
                trans.mirrored = false;
                trans.resetCount();
            } else {
                trans.mirrored = true;
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            trans.mirrored = true;
        }
    }
}
