/*
 * Responds to a refresh in the image-verification dialog. It shows loading and calls
 * verifyPresenter.checkSmsCode again with the nation code and phone held by
 * ForgetTwoImageVerifyCallback, passing the reply to ImageVerifyCallback.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class RefreshClickListener implements ImageVerifyDialog.OnRefreshClick {
    final ForgetTwoImageVerifyCallback callback;

    RefreshClickListener(ForgetTwoImageVerifyCallback forgetTwoImageVerifyCallback) {
        this.callback = forgetTwoImageVerifyCallback;
    }

    @Override
    public void onRefresh() {
        this.callback.activity.showLoading3();
        this.callback.activity.addDisposable(this.callback.activity.verifyPresenter.checkSmsCode(this.callback.nationCode, this.callback.phone, 2, new ImageVerifyCallback(this)));
    }
}
