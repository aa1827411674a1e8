/*
 * Click handler for the password row that starts the password reset screen from the account
 * security activity.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import com.melnetro.worldtalk.ui.set.password.ResetPasswordActivity;

class ResetPasswordClickListener implements View.OnClickListener {

    final AccountSecurityActivity activity;

    ResetPasswordClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResetPasswordActivity.start(activity);
    }
}
