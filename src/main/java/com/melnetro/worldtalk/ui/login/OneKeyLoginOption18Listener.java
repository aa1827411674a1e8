package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption18Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption18Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 18 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(18);
    }
}
