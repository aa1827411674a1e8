/*
 * Loads a user profile by querying user details with the signed-in user's talk id and the
 * requested uid, triggering the flag cache fetch on each response, then handing the result to
 * UserInfoSubscriber, which passes it to the attached view.
 */
package com.melnetro.worldtalk.ui.mine.userinfo;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class UserInfoPresenter extends BaseMvpPresenter<UserInfoContract.UserInfoView> implements UserInfoContract.IUserInfo {

    public UserInfoPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    /**
     * When isLoading is false, the request is only bound to lifecycleOwner's lifecycle instead of
     * using cachedLoadingTransformer.
     */
    @Override
    public void loadUserInfo(String uid,boolean isLoading) {
        // The first argument is the signed-in user's talk id and uid is the profile being
        // requested.
        apiService.queryUserDetail(
                MyApp.getInstance().getUserInfo().getTalkId(),uid)
                .map(ResponseFlagMapper.INSTANCE)
                .compose(isLoading ? cachedLoadingTransformer() : RxTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(
                        new UserInfoSubscriber(this));
    }



}
