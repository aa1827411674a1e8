/*
 * Starts a login when confirm is tapped. A stored boolean preference, keyed by the activity's
 * oneKeyMode, chooses between one-key login and Umeng login, and the login state is then recorded.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

import com.melnetro.worldtalk.app.AppSettings;

import app.util.PrefsUtil;

class OneKeyLoginConfirmListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginConfirmListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // If the preference is missing, the default of false selects loginWithUmeng.
        if (((Boolean) PrefsUtil.get(this.activity, AppSettings.keyOf(this.activity.oneKeyMode), Boolean.valueOf(false))).booleanValue()) {
            this.activity.loginWithOneKey(32);
        } else {
            this.activity.loginWithUmeng(32);
        }
        // Runs after either login call returns, whichever branch was taken.
        AppSettings.setLoginState(1);
    }
}
