package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

/**
 * Reward video as the free way to get the exposure: a watched video closes the screen with success
 * and type 2 (exposure by video) for the caller.
 */
class ExposureVideoAdListener implements KsAdManager.OnADVideoListener {
    final ExposureActivity activity;

    ExposureVideoAdListener(ExposureActivity activity) {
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
        activity.resultType = 2;
        activity.onExposureSuccess();
    }
}
