/*
 * Records each RecyclerView scroll state change (idle, dragging or settling) into the activity's
 * shared scrollState field, so other activity code can read the latest state.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import androidx.recyclerview.widget.RecyclerView;

class OpenVipScrollListener extends RecyclerView.OnScrollListener {

    final OpenVipActivity activity;

    OpenVipScrollListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.scrollState = newState;
    }

}
