package com.melnetro.worldtalk.ui.mine.b;

import androidx.lifecycle.q_2;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class UserInfoPresenter extends BaseMvpPresenter<UserInfoContract.UserInfoView> implements UserInfoContract.IUserInfo {

    public UserInfoPresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void loadUserInfo(String uid,boolean isLoading) {
        // The first argument is the signed-in user's talk id and uid is the profile being
        // requested.
        apiService.getUserInfo(
                MyApp.getInstance().getUserInfo().getTalkId(),uid)
                .map(ResponseFlagMapper.INSTANCE)
                .compose(isLoading ? cachedLoadingTransformer() : RxTransformers.bindLifecycle(lifecycleProvider))
                .subscribe(
                        new UserInfoSubscriber(this));
    }



}
