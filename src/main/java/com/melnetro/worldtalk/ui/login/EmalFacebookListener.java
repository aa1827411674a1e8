/*
 * Receives the outcome of a FacebookLogin attempt for EmalLoginUmengActivity. A successful login
 * hands the ThirdLoginInfo to loginWithThirdParty. Cancel and error are left empty, so nothing on
 * screen changes for them.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.data.ThirdLoginInfo;

import app.util.FacebookLogin;

/**
 * FacebookLogin - FacebookListener
 */
class EmalFacebookListener implements FacebookLogin.FacebookListener {
    final EmalLoginUmengActivity activity;

    EmalFacebookListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(ThirdLoginInfo userInfo) {
        activity.loginWithThirdParty(userInfo);
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginError(String error) {
    }
}
