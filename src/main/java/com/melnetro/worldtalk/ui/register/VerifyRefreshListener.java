/*
 * Refreshes the slide image in the dialog built by ImageVerifyRequestCallback. It shows loading
 * and calls checkSmsCode with the kept nation code and phone and the value 1, and
 * ImageVerifyCallback handles the reply.
 */
package com.melnetro.worldtalk.ui.register;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class VerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
  final ImageVerifyRequestCallback parent;

  VerifyRefreshListener(ImageVerifyRequestCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onRefresh() {
    parent.activity.showLoading3();
    parent.activity.addDisposable(parent.activity.registerHelper.checkSmsCode(parent.nationCode, parent.phone, 1, new ImageVerifyCallback(VerifyRefreshListener.this)));
  }
}
