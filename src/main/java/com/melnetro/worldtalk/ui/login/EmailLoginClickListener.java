/*
 * Click listener that starts EmalLoginUmengActivity, using the activity on top of ActivityStack,
 * not the stored activity, as both the Intent's context and the starter.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;
import android.view.View;

import app.util.ActivityStack;

class EmailLoginClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    EmailLoginClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(ActivityStack.getTop(), EmalLoginUmengActivity.class);

        ActivityStack.getTop().startActivity(intent);
    }
}
