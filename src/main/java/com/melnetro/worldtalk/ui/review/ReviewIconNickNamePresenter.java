/*
 * Presenter that queries the user's status with the access token and the country from MyApp, then
 * hands the response to ReviewResultSubscriber, which calls back into the attached view. The
 * request is composed with a transformer tied to the lifecycle owner given at construction.
 */
package com.melnetro.worldtalk.ui.review;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

public class ReviewIconNickNamePresenter
        extends BaseMvpPresenter<ReviewIconNickNameContract.ReviewIconNickNameView>
        implements ReviewIconNickNameContract.IReviewIconNickName {

    public ReviewIconNickNamePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void fetchReviewInfo() {
        apiService.queryUserStatus(MyApp.getInstance().getAccessToken(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new ReviewResultSubscriber(this));
    }
}
