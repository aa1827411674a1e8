/*
 * Handles the reply to the registerUser request sent by
 * EditPersonalInformationPresenter.checkAdStatus. When the JSON reply has status 3, it loads a
 * reward video on the top activity with an AdVideoCloseListener. A null reply, any other status or
 * a thrown exception ends without effect.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.calsarix.openset.KsAdManager;

import app.net.ApiCallback;
import app.util.ActivityStack;

import com.alibaba.fastjson.JSONObject;

class CheckAdStatusCallback extends ApiCallback<JSONObject>{
    private final EditPersonalInformationPresenter presenter;

    CheckAdStatusCallback(EditPersonalInformationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int code, String msg) {
        // A failure only goes through the base ApiCallback handling, and no ad is loaded.
        super.onFailed(code, msg);
    }

    @Override
    public void onSucceed(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // fastjson's getIntValue gives 0 when the key is absent, so a missing status counts as
            // not 3 and returns.
            int status = json.getIntValue("status");
            if (status != 3) {
                return;
            }
            KsAdManager.getInstance().loadRewardVideoSlotJ(ActivityStack.getTop(), new AdVideoCloseListener(CheckAdStatusCallback.this));
        } catch (Exception ignored) {

        }
    }
}
