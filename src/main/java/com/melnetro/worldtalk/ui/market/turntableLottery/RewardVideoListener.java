package com.melnetro.worldtalk.ui.market.turntableLottery;

import com.calsarix.openset.KsAdManager;

/**
 * The rewarded video for an extra spin: the loading shown before the request is hidden when the
 * video starts or fails, and a finished video records the see-video action (type 5), which adds
 * the spin.
 */
class RewardVideoListener implements KsAdManager.OnADVideoListener {
    private static final int ACTION_SEE_VIDEO = 5;

    final TurntableLotteryActivity activity;

    RewardVideoListener(TurntableLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStart() {
        activity.hideLoading();
    }

    @Override
    public void onError() {
        activity.hideLoading();
    }

    @Override
    public void close() {
        activity.hideLoading();
    }

    @Override
    public void onVideoReward(String str) {
        activity.presenter.reportWin(ACTION_SEE_VIDEO);
    }
}
