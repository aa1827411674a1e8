/*
 * Handles a slide-image refresh started by RegisterTwoVerifyRefreshListener, reaching the activity
 * two levels up through outer.outer. Success stores the new imageVerify data and shows it in the
 * activity's imageVerifyDialog. The loading indicator is hidden on both success and failure.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class RegisterTwoImageVerifyCallback extends ApiCallback<JSONObject> {
  final RegisterTwoVerifyRefreshListener outer;

  RegisterTwoImageVerifyCallback(RegisterTwoVerifyRefreshListener outer) {
    this.outer = outer;
  }

  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    outer.outer.activity.hideLoading3();
  }

  @Override
  public void onSucceed(JSONObject jsonNode) {
    outer.outer.activity.imageVerifyInfo = ResponseUtil.getObject(jsonNode, "imageVerify", ImageVerifyInfo.class);
    outer.outer.activity.imageVerifyDialog.showVerifyInfo(outer.outer.activity.imageVerifyInfo);
    outer.outer.activity.hideLoading3();
  }
}
