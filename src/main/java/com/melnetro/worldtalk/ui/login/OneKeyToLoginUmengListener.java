/*
 * Opens LoginUmengActivity with intent_type_key set to 25 when tapped. It launches from whichever
 * activity ActivityStack reports as top, which is not necessarily this one.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;
import android.view.View;

import app.util.ActivityStack;

class OneKeyToLoginUmengListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyToLoginUmengListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        Intent logoutIntent = new Intent();
        logoutIntent.putExtra("intent_type_key", 25);
        // getTop is read twice, so the context used to build the intent and the one that starts it
        // are the same only if the stack does not change in between.
        logoutIntent.setClass(ActivityStack.getTop(), LoginUmengActivity.class);
        ActivityStack.getTop().startActivity(logoutIntent);
    }
}
