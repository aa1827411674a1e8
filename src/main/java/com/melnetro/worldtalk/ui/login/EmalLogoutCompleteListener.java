/*
 * When the task it is registered on completes, it calls startHuaweiSignIn on
 * EmalLoginUmengActivity, whatever the task's outcome.
 */
package com.melnetro.worldtalk.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class EmalLogoutCompleteListener implements OnCompleteListener<Void> {
    final EmalLoginUmengActivity activity;

    EmalLogoutCompleteListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> p0) {
        activity.startHuaweiSignIn();
    }
}
