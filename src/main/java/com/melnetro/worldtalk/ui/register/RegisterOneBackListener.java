/*
 * Click listener that sends any tap to RegisterOneActivity.onBackPressed, the same method the back
 * key calls.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;

class RegisterOneBackListener implements View.OnClickListener {

    final RegisterOneActivity activity;

    RegisterOneBackListener(RegisterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
