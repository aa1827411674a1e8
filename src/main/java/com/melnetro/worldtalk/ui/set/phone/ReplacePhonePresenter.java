/*
 * Sends a user's phone change to the API and hands the response to ReplacePhoneSubscriber. The
 * subscriber keeps the same user object for the success path.
 */
package com.melnetro.worldtalk.ui.set.phone;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.data.LoginUser;

import app.mvp.BaseMvpPresenter;

public class ReplacePhonePresenter extends BaseMvpPresenter<PhoneReplaceContracts.ReplacePhoneView>
        implements PhoneReplaceContracts.IReplacePhone {
    public ReplacePhonePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void replacePhone(LoginUser user) {
        // The request passes through cachedLoadingTransformer before reaching the subscriber,
        // which is built with this presenter and the submitted user.
        apiService.replacePhone(user)
                .compose(cachedLoadingTransformer())
                .subscribe(new ReplacePhoneSubscriber(this, user));
    }
}
