/*
 * Handles the first request for a slide-image check during phone registration. On success it
 * stores the imageVerify data, builds an ImageVerifyDialog from its three images and y, attaches
 * refresh and drag listeners, and shows the dialog. Dragging sends the x position with the same y
 * for checking. On failure with code -3, it skips the image and requests the code with coordinates
 * -1 and -1.
 */
package com.melnetro.worldtalk.ui.register;

import com.alibaba.fastjson.JSONObject;
import app.net.ApiCallback;
import com.melnetro.worldtalk.data.ImageVerifyInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

/**
 * Keeps nationCode and phone so that retries, refreshes and drag submissions all resend the same
 * values.
 */
class ImageVerifyRequestCallback extends ApiCallback<JSONObject> {
  final String nationCode;
  final String phone;
  final RegisterOneActivity activity;

  ImageVerifyRequestCallback(RegisterOneActivity activity, String nationCode, String phone) {
    this.activity = activity;
    this.nationCode = nationCode;
    this.phone = phone;
  }

  @Override
  public void onFailed(int code, String message) {
    super.onFailed(code, message);
    activity.hideLoading3();
    // Only code -3 takes this path; any other failure just hides the loading indicator after the
    // base handling.
    if (code == -3) {
      activity.registerHelper.verifyImageCoordinates(nationCode, phone, "-1", "-1", new RegisterSuccessCallback(ImageVerifyRequestCallback.this));
    }
  }

  @Override
  public void onSucceed(JSONObject jsonNode) {
    super.onSucceed(jsonNode);
    activity.imageVerifyInfo = ResponseUtil.getObject(jsonNode, "imageVerify", ImageVerifyInfo.class);
    // Each success replaces verifyCodeView, which the refresh and verify callbacks later update.
    activity.verifyCodeView = new ImageVerifyDialog.Builder(activity)
      .setCutoutImage(activity.imageVerifyInfo.cutoutImage)
      .setOriginImage(activity.imageVerifyInfo.originImage)
      .setShadeImage(activity.imageVerifyInfo.shadeImage)
      .setCancelable23(true)
      .setY(Float.valueOf(activity.imageVerifyInfo.y).floatValue())
      .setRefreshListener(new VerifyRefreshListener(ImageVerifyRequestCallback.this))
      .setDragListener(position -> {
        activity.showLoading3();
        // The dragged position is sent as text for x, and y is sent back exactly as the server
        // supplied it.
        String xValue = String.valueOf(position);
        activity.registerHelper.verifyImageCoordinates(nationCode, phone, xValue, activity.imageVerifyInfo.y, new RegisterVerifyCallback(ImageVerifyRequestCallback.this));
      })
      .build();
    activity.hideLoading3();
    activity.verifyCodeView.show();
  }
}
