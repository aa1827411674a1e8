/*
 * Keeps the activity's tabs in step with the list scroll. When scrolling settles while a jump is
 * pending, it finishes the jump through scrollToTab. On every state change it picks the tab from
 * the first visible item position.
 */
package com.melnetro.worldtalk.ui.chatter;

import androidx.recyclerview.widget.RecyclerView;

import melnetro.basecode.util.Logger;

class ScrollPositionListener extends RecyclerView.OnScrollListener {
    final BecomeChatterActivity activity;

    ScrollPositionListener(BecomeChatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (activity.scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The flag is cleared before scrollToTab runs, so a later idle state does not repeat
            // the jump.
            activity.scrollPending = false;
            activity.scrollToTab(recyclerView, activity.pendingPosition);
        }

        int firstPosition = activity.layoutManager.findFirstVisibleItemPosition();
        Logger.debug("--------->>>" + firstPosition);

        // Positions 0-1 select view1, 2-3 select view2, and 4 or more select view3; for example,
        // first position 3 selects view2. A -1 (no visible item) is below 2 and selects view1.
        if (firstPosition < 2) {
            activity.selectTab(activity.view1);
        } else if (firstPosition < 4) {
            activity.selectTab(activity.view2);
        } else {
            activity.selectTab(activity.view3);
        }
    }
}
