package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption34Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption34Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // Option 34 is fixed; 22 and 23 have their own listeners.
        activity.dispatchLogin(34);
    }
}
