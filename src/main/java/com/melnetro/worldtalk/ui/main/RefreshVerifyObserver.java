/*
 * Handles the reply to a verify-image refresh: on success it stores the new imageVerify object on
 * the activity and loads it into the already open verify dialog, and on failure it only hides
 * loading. The activity is reached through the refresh listener and its owning
 * VerifyImageObserver.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class RefreshVerifyObserver extends ApiCallback<JSONObject> {
    final VerifyRefreshClickListener verifyObserverOwner;

    RefreshVerifyObserver(VerifyRefreshClickListener owner) {
        this.verifyObserverOwner = owner;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        super.onFailed(errorCode, errorMessage);
        verifyObserverOwner.verifyOwner.activity.hideLoading();
    }

    @Override
    public void onSucceed(JSONObject result) {
        verifyObserverOwner.verifyOwner.activity.imageVerifyInfo = ResponseUtil.getObject(result, "imageVerify", ImageVerifyInfo.class);
        verifyObserverOwner.verifyOwner.activity.verifyDialog.updateVerifyInfo(verifyObserverOwner.verifyOwner.activity.imageVerifyInfo);
        verifyObserverOwner.verifyOwner.activity.hideLoading();
    }
}
