/*
 * Runs when the Google sign-out task completes and then opens the Google sign-in screen.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import melnetro.basecode.util.Logger;

/**
 * 清除谷歌账户-回调
 */
class EmalGoogleSignOutListener implements OnCompleteListener<Void> {
    final EmalLoginUmengActivity activity;

    EmalGoogleSignOutListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@androidx.annotation.NonNull Task<Void> task) {
        // The task result is not checked, so sign-in starts whether sign-out succeeded or failed.
        Logger.log("清除google账户");
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        // The sign-in result returns to the activity's onActivityResult tagged with request code
        // 10000.
        activity.startActivityForResult(signInIntent, 10000);
    }
}
