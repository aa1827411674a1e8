package com.melnetro.worldtalk.ui.login;

import app.net.ApiCallback;
import e.b.a.e_2;

class LoginSuccessCallback extends ApiCallback<e_2> {
    final ImageVerifyLoginCallback host;

    LoginSuccessCallback(ImageVerifyLoginCallback host){
        this.host=host;
    }

    /**
     * Hides loading, then passes host.code, not an account, to onLoginSuccess.
     */
    @Override
    public void onSucceed(e_2 jsonNode) {
        super.onSucceed(jsonNode);

        host.activity.hideLoading3();

        host.activity.onLoginSuccess(host.code);
    }
}
