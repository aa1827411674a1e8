package com.melnetro.worldtalk.ui.set.password;

import androidx.lifecycle.q_2;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;

public class ResetPasswordPresenter extends BaseMvpPresenter<ResetPasswordContract.ResetPasswordView> implements ResetPasswordContract.IResetPassword {


    public ResetPasswordPresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void resetPassword(String oldPassword, String newPassword) {
        apiService.resetPassword(MyApp.getInstance().getUserInfo().getTalkId(), oldPassword, newPassword)
                .compose(cachedLoadingTransformer())
                .subscribe(new ResetPasswordSubscriber(this));
    }
}
