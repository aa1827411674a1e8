/*
 * Refresh handler of the image verify dialog. It shows loading and requests fresh puzzle data for
 * the stored nation code and phone, and RefreshVerifyCallback applies the result.
 */
package com.melnetro.worldtalk.ui.bind;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class ImageVerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
    final ImageVerifyRequestCallback outer;

    ImageVerifyRefreshListener(ImageVerifyRequestCallback imageVerifyRequestCallback) {
        outer = imageVerifyRequestCallback;
    }

    @Override
    public void onRefresh() {
        outer.activity.showLoading3();
        // The request is registered through addDisposable, so it is tied to the activity's
        // disposables.
        outer.activity.addDisposable(outer.activity.registerApi.checkSmsCode(outer.nationCode, outer.phone, 3, new RefreshVerifyCallback(this)));
    }
}
