package com.melnetro.worldtalk.ui.login;

import app.net.ApiCallback;
import e.b.a.e_2;

//                  ------------   刷新按钮的回调接口   ------------

class CaptchaRefreshCallback extends ApiCallback<e_2> {
    /**
     * Applies a refreshed captcha image; reaches the activity through parent.parent.
     */
    final CaptchaRefreshClick parent;

    CaptchaRefreshCallback(CaptchaRefreshClick parent) {
        this.parent = parent;
    }

    @Override
    public void onFailedWithData(int errCode, String msg, e_2 data) {
        // On failure only the loading state is cleared and the old image stays.
        parent.parent.activity.hideLoading3();
    }

    @Override
    public void onSucceed(e_2 data) {
        super.onSucceed(data);
        parent.parent.activity.hideLoading3();
        byte[] graphicCode1 = data.k("graphicCode");
        parent.parent.activity.verifyCodeDialog.setCodeImage(graphicCode1);
    }
}
