/*
 * Reduces a reward claim to one code for showRewardResult: 0 on success, or the server's error
 * code when it is 1 to 4.
 */
package com.melnetro.worldtalk.ui.market.lucky;

import com.alibaba.fastjson.JSONObject;

import app.net.ApiCallback;

class RewardCallback extends ApiCallback<JSONObject> {
    
    final LuckyPresenter presenter;

    RewardCallback(LuckyPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailed(int errCode, String errMsg) {
        if(presenter.view == null) return;
        switch (errCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                presenter.view.showRewardResult(errCode);
                break;
            default:
                // Any other code goes to the base class handling, and the view receives no result.
                super.onFailed(errCode, errMsg);
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        if(presenter.view == null) return;
        presenter.view.showRewardResult(0);
    }
}
