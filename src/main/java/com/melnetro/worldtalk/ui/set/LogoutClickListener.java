/*
 * Click handler that opens the logout screen, starting it from the account security activity.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import com.melnetro.worldtalk.ui.set.logout.LogoutActivity;

class LogoutClickListener implements View.OnClickListener {

    final AccountSecurityActivity activity;

    LogoutClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogoutActivity.start(activity);
    }
}
