/*
 * Click handler that passes any click on its view to the account screen's onChangePhone.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

class ChangePhoneClickListener implements View.OnClickListener {

    final AccountSecurityActivity activity;

    ChangePhoneClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onChangePhone();
    }
}
