/*
 * Handles the refresh button of the puzzle dialog. It shows loading, requests a new puzzle with
 * the account's nation code and access token, and hands the response to ImageVerifyCallback. That
 * callback hides loading on both success and failure.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.ApiClient;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

import app.net.RxTransformers;

//人机图片验证刷新点击监听
class VerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
    final ChatVerifyImageCallback callback;

    VerifyRefreshListener(ChatVerifyImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        callback.activity.showLoading3();
        ApiClient.getService()
                .getVerifyImage(MyApp.getInstance().getUserInfo().getNationCode(), MyApp.getInstance().getAccessToken(), 11)
                .compose(RxTransformers.simpleTransformer())
                .subscribeWith(new ImageVerifyCallback(this));
    }
}
