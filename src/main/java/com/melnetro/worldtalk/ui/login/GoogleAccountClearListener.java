/*
 * Runs when the task that clears the Google account completes. It logs the step, then launches the
 * Google sign-in intent for a result with request code 10000.
 */
package com.melnetro.worldtalk.ui.login;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import melnetro.basecode.util.Logger;

class GoogleAccountClearListener implements OnCompleteListener<Void> {

    final OneKeyThirdLoginActivity activity;

    GoogleAccountClearListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Logger.log("清除google账户");
        // The task is never inspected, so the sign-in screen opens whether or not the clearing
        // succeeded.
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        // request code of the Google sign-in result
        activity.startActivityForResult(signInIntent, 10000);
    }
}
