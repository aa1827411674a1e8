/*
 * When the paged list comes to rest on a snapped page, passes the position after the last visible
 * item to VideoCallView3.dispatchActionDelayed.
 */
package com.melnetro.worldtalk.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

class VideoCallView3ScrollListener extends RecyclerView.OnScrollListener {

    final VideoCallView3 view;

    final PagerSnapHelper snapHelper;

    final ControlScrollSpeedLayoutManager layoutManager;

    VideoCallView3ScrollListener(VideoCallView3 view, PagerSnapHelper snapHelper, ControlScrollSpeedLayoutManager layoutManager) {
        this.view = view;
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //滑动静止
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A null snap view means there is nothing to snap to, so nothing is dispatched.
            if (snapHelper.findSnapView(layoutManager) != null) {
                // Example: resting with item 3 last visible passes 4; when the last item of n is
                // visible, n itself is passed.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                VideoCallView3.dispatchActionDelayed(view, lastVisibleItemPosition + 1);
            }
        }
    }
}
