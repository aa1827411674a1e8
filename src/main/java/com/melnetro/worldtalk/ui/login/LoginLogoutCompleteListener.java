/*
 * When the task it is registered on completes, it calls startHuaweiSignIn on LoginUmengActivity,
 * whatever the task's outcome.
 */
package com.melnetro.worldtalk.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class LoginLogoutCompleteListener implements OnCompleteListener<Void> {
    final LoginUmengActivity activity;

    LoginLogoutCompleteListener(LoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> p0) {
        activity.startHuaweiSignIn();
    }
}
