package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption20Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption20Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 20 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(20);
    }
}
