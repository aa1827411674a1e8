/*
 * Refresh handler for the verify dialog: shows loading and requests a new verification image for
 * the current user's nation code and access token. RefreshVerifyObserver then loads the result
 * into the open dialog.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.RxTransformers;

class VerifyRefreshClickListener implements ImageVerifyDialog.OnRefreshClick {

    final VerifyImageObserver verifyOwner;

    VerifyRefreshClickListener(VerifyImageObserver verifyOwner) {
        this.verifyOwner = verifyOwner;
    }

    @Override
    public void onRefresh() {
        verifyOwner.activity.showLoading();
        ApiClient.getService()
                .getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode()
                        , MyApp.getInstance().getAccessToken()
                        , 11)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new RefreshVerifyObserver(this));
    }
}
