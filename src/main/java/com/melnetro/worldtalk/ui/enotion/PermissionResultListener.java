/*
 * Opens the image picker for the activity once the photo permissions are granted; a denial does
 * nothing, so no picker opens and no result follows.
 */
package com.melnetro.worldtalk.ui.enotion;

import app.picture.style.PictureHelper;
import app.util.PermissionHelper;

// 权限获取结果监听
class PermissionResultListener implements PermissionHelper.OnPermissionListener {
  final EmotionDealActivity activity;

  PermissionResultListener(EmotionDealActivity emotionDealActivity) {
    this.activity = emotionDealActivity;
  }

  @Override
  public void onResult(boolean success) {
    if (success) {
      PictureHelper.openImagePicker(activity);
    }
  }
}
