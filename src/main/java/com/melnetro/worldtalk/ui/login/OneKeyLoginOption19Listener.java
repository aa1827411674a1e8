package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption19Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption19Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 19 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(19);
    }
}
