/*
 * Click listener that sends any tap to RegisterActivity.onBackPressed, the same method the back
 * key calls.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
