/*
 * Click handler that opens the account screen's confirm dialog for clearing all private
 * conversations.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

class ClearMessageClickListener implements View.OnClickListener {

    final AccountSecurityActivity activity;

    ClearMessageClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLogoutDialog();
    }
}
