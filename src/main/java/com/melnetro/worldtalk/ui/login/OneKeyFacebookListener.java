/*
 * Bridges the Facebook login result into OneKeyThirdLoginActivity: a success passes the login info
 * to its third-party login, while an error or a cancel both end in onThirdLoginFailed.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.data.ThirdLoginInfo;

import app.util.FacebookLogin;

class OneKeyFacebookListener implements FacebookLogin.FacebookListener {

    final OneKeyThirdLoginActivity activity;

    OneKeyFacebookListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(ThirdLoginInfo thirdLoginInfo) {
        activity.loginThirdParty(thirdLoginInfo);
    }

    @Override
    public void onLoginError(String error) {
        // The error text is dropped; the activity only learns that the attempt failed.
        activity.onThirdLoginFailed();
    }

    @Override
    public void onLoginCancel() {
        activity.onThirdLoginFailed();
    }
}
