package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import com.calsarix.openset.KsAdManager;

// Removes the ad placeholder item when the feed ad at that position fails to load
class AdErrorListener implements KsAdManager.OnADInfoListener {

    final MomentAdapter2 adapter;

    AdErrorListener(MomentAdapter2 momentAdapter2) {
        this.adapter = momentAdapter2;
    }

    @Override
    public void onAdClick(View view) {
    }

    @Override
    public void onAdShown(View view) {
    }

    @Override
    public void error(int index) {
        if (index < this.adapter.getData().size()) {
            this.adapter.remove(index);
        }
    }
}
