/*
 * Reacts to the rewarded video started from TaskChildClickListener. It hides the loading indicator
 * shown before the load once playback starts or fails, and it advances the ad-video task when the
 * reward arrives.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;

import app.picture.style.LuckyTaskManager;
import melnetro.basecode.util.ToastUtil;

class LuckyAdVideoListener implements KsAdManager.OnADVideoListener {
    final TaskChildClickListener listener;

    LuckyAdVideoListener(TaskChildClickListener childClickListener) {
        this.listener = childClickListener;
    }

    @Override
    public void onVideoReward(String value) {
        // The reward string is ignored, and each reward callback advances the task by one step.
        LuckyTaskManager.getInstance().advanceTask(LuckyTaskManager.LuckTaskTypeEnum.SeeAdVideo);
    }

    @Override
    public void onVideoStart() {
        listener.activity.hideLoading3();
    }

    @Override
    public void onError() {
        listener.activity.hideLoading3();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void close() {

    }

}
