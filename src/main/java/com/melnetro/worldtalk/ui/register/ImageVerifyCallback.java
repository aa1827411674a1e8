/*
 * Handles the reply to a slide-image refresh started by VerifyRefreshListener. On success it
 * stores the new imageVerify data on the activity and shows it in the verify view that is already
 * open. The loading indicator is hidden on both success and failure. It reaches the activity
 * through the listener's parent.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class ImageVerifyCallback extends ApiCallback<JSONObject> {
  final VerifyRefreshListener outer;

  ImageVerifyCallback(VerifyRefreshListener outer) {
    this.outer = outer;
  }

  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    outer.parent.activity.hideLoading3();
  }

  @Override
  public void onSucceed(JSONObject jsonNode) {
    outer.parent.activity.imageVerifyInfo = ResponseUtil.getObject(jsonNode, "imageVerify", ImageVerifyInfo.class);
    outer.parent.activity.verifyCodeView.showVerifyInfo(outer.parent.activity.imageVerifyInfo);
    outer.parent.activity.hideLoading3();
  }
}
