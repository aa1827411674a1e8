/*
 * Click listener that forwards every click on its view to the email login activity's
 * onBackPressed.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final EmalLoginActivity activity;

    BackClickListener(EmalLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
