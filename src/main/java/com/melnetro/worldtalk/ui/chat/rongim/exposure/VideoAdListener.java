package com.melnetro.worldtalk.ui.chat.rongim.exposure;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

/**
 * Reward video as the free way to get a chat exposure: a watched video ends the screen as a
 * successful exposure.
 */
class VideoAdListener implements KsAdManager.OnADVideoListener {
    final ChatExposureActivity activity;

    VideoAdListener(ChatExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStart() {
        activity.hideLoading3();
    }

    @Override
    public void onError() {
        activity.hideLoading3();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void close() {
    }

    @Override
    public void onVideoReward(String code) {
        activity.onExposureSuccess();
    }
}
