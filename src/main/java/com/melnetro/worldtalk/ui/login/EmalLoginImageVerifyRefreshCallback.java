/*
 * Handles the answer to a refresh of the slider image check, reaching the activity through the
 * refresh listener and its EmalLoginImageVerifyCallback. On success the activity's imageVerifyInfo
 * is replaced with the new imageVerify object and shown in the open verifyView, which later drags
 * read for their y value. On failure the base handling runs and loading is hidden.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

class EmalLoginImageVerifyRefreshCallback extends ApiCallback<JSONObject> {
    final EmalLoginImageVerifyRefreshListener outer;

    EmalLoginImageVerifyRefreshCallback(EmalLoginImageVerifyRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFailed(int what, String exception) {
        super.onFailed(what, exception);
        outer.outer.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject response) {
        outer.outer.activity.imageVerifyInfo = ResponseUtil.getObject(response, "imageVerify", ImageVerifyInfo.class);
        outer.outer.activity.verifyView.showVerifyInfo(outer.outer.activity.imageVerifyInfo);
        outer.outer.activity.hideLoading3();
    }
}
