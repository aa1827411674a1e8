/*
 * Keeps a banner carousel's auto-scroll, page indicator and exposure tracking in step with the
 * scrolling of its RecyclerView. It reuses the ScrollRunnable that ConversationAdapter registered
 * for the same view.
 */
package com.melnetro.worldtalk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.data.HomeUserInfo;
import com.melnetro.worldtalk.widget.HomeIndicatorView;
import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

import app.picture.style.UmengHelper;

class SendMessageCallback extends RecyclerView.OnScrollListener {
    final RecyclerView recyclerView;
    final ControlScrollSpeedLayoutManager layoutManager;
    final HomeUserInfo info;
    final ConversationAdapter adapter;
    final HomeIndicatorView indicator;
    SendMessageCallback(ConversationAdapter adapter, RecyclerView recyclerView, ControlScrollSpeedLayoutManager layoutManager, HomeUserInfo info, HomeIndicatorView indicator) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.info = info;
        this.indicator  = indicator;
    }

    /**
     * Any state change cancels the pending auto step. When scrolling settles, the indicator and
     * tracking are updated and the step is re-posted with the current shared bannerDelay.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        ConversationAdapter.ScrollRunnable s = null;
        for (ConversationAdapter.ScrollRunnable sr : this.adapter.scrollRunnables) {
            if (sr.viewRef.get() != null && sr.viewRef.get() == this.recyclerView) {
                s = sr;
                break;
            }
        }
        if (s != null) {
            this.recyclerView.removeCallbacks(s);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Positions are reduced modulo the banner count, so position 7 with 3 banners selects
            // dot 1. convert installs this listener only for a non-empty list, which keeps the
            // divisor above zero.
            firstVisibleItemPosition %= info.mBannerInfos.size();
            indicator.setCurrentSelected(firstVisibleItemPosition);
            
            UmengHelper.trackBannerExposure(info.mBannerInfos.get(0).bannerIndex,firstVisibleItemPosition);//轮播图曝光
            if (s != null) {
                this.recyclerView.postDelayed(s,  adapter.bannerDelay);
            }
        }
        
    }
}
