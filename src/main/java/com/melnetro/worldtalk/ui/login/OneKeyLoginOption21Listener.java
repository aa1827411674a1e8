package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption21Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption21Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 21 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(21);
    }
}
