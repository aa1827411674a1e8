/*
 * Handles a refresh press in the image verification dialog by showing loading and sending
 * checkSmsCode again for the host's nation code and phone; the request goes through addDisposable
 * and its reply goes to a new ImageVerifyCallback.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class ImageVerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
    final ImageVerifyLoginCallback host;

    ImageVerifyRefreshListener(ImageVerifyLoginCallback host){
        this.host=host;
    }

    @Override
    public void onRefresh() {
        host.activity.showLoading3();
        host.activity.addDisposable(host.activity.registerModel.checkSmsCode(host.nationCode, host.phone, 5, new ImageVerifyCallback(this)));
    }
}
