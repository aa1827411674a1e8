/*
 * Receives a new slide puzzle requested by ForgetOneImageVerifyRefreshListener and, through two
 * parent hops, writes it into the ForgetOneActivity, shows it in the existing dialog and refreshes
 * selectedText from nationCode.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONObject;

class  ForgetOneImageVerifyFetchCallback extends ApiCallback<JSONObject> {
    final ForgetOneImageVerifyRefreshListener parent;

    ForgetOneImageVerifyFetchCallback(ForgetOneImageVerifyRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailed(int code, String msg) {
        // Failure only hides loading, so the dialog keeps showing the previous puzzle.
        super.onFailed(code, msg);
        parent.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(JSONObject result) {
        // Stored on the activity first because the drag listener reads y from
        // activity.imageVerifyInfo.
        parent.parent.activity.imageVerifyInfo = ResponseUtil.getObject(result, "imageVerify", ImageVerifyInfo.class);
        parent.parent.activity.verifyImageView.showVerifyInfo(parent.parent.activity.imageVerifyInfo);
        parent.parent.activity.selectedText = ResponseUtil.getString(result, "nationCode");
        parent.parent.activity.hideLoading3();
    }
}
