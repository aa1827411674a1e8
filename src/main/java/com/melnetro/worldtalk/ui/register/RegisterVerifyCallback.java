/*
 * Handles the server's check of a dragged slider position. Success hides loading, marks the dialog
 * as passed and tells the activity the code was sent. Any failure hides loading and marks the
 * dialog as failed.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

class RegisterVerifyCallback extends ApiCallback<JSONObject> {
  final ImageVerifyRequestCallback parent;

  RegisterVerifyCallback(ImageVerifyRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onFailedWithData(int code, String message, JSONObject data) {
    parent.activity.hideLoading3();
    parent.activity.verifyCodeView.showFail();
    // With code 107, the failure also carries new imageVerify data, which replaces the stored info
    // and the dialog's images so the user can drag again.
    if (code == 107) {
      parent.activity.imageVerifyInfo = ResponseUtil.getObject(data, "imageVerify", ImageVerifyInfo.class);
      parent.activity.verifyCodeView.updateVerifyInfo(parent.activity.imageVerifyInfo);
    }
  }

  @Override
  public void onSucceed(JSONObject jsonNode) {
    super.onSucceed(jsonNode);
    parent.activity.hideLoading3();
    parent.activity.verifyCodeView.showSuccess();
    parent.activity.onVerifyCodeSent();
  }
}
