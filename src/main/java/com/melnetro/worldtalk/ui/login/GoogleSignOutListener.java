/*
 * Runs when Google sign-out completes, successful or not, and calls clearGoogleAccount on the
 * activity, chaining sign-out into the account-clearing step.
 */
package com.melnetro.worldtalk.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class GoogleSignOutListener implements OnCompleteListener<Void> {

    final OneKeyThirdLoginActivity activity;

    GoogleSignOutListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        activity.clearGoogleAccount();
    }
}
