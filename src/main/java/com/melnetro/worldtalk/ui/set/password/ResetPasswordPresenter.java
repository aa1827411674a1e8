/*
 * Sends the password change for the current user and lets ResetPasswordSubscriber report success
 * to the view.
 */
package com.melnetro.worldtalk.ui.set.password;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.IResetPassword {


    public ResetPasswordPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword) {
        // The talkId comes from the stored user info; both password arguments arrive from the
        // activity already MD5-hashed.
        apiService.updateUserPassword(MyApp.getInstance().getUserInfo().getTalkId(), oldPassword, newPassword)
                .compose(cachedLoadingTransformer())
                .subscribe(new ResetPasswordSubscriber(this));
    }
}
