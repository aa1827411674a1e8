/*
 * Receives Facebook login results for LoginUmengActivity. A successful login passes its
 * ThirdLoginInfo to loginWithThirdPartyInfo, while cancel and error are ignored, with no message
 * and no state change.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.data.ThirdLoginInfo;

import app.util.FacebookLogin;

class FacebookLoginListener implements FacebookLogin.FacebookListener {
    final LoginUmengActivity activity;

    FacebookLoginListener(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(ThirdLoginInfo tp) {
        activity.loginWithThirdPartyInfo(tp);
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginError(String error) {

    }
}
