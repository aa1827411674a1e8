package com.melnetro.worldtalk.ui.set.phone;

import androidx.lifecycle.q_2;

import com.melnetro.worldtalk.data.LoginUser;

import app.mvp.BaseMvpPresenter;

public class ReplacePhonePresenter extends BaseMvpPresenter<PhoneReplaceContracts.ReplacePhoneView>
        implements PhoneReplaceContracts.IReplacePhone {
    public ReplacePhonePresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void replacePhone(LoginUser user) {
        // The same user object goes to the subscriber so that, on success, the view can show the
        // phone that was sent.
        apiService.updatePhone(user)
                .compose(cachedLoadingTransformer())
                .subscribe(new ReplacePhoneSubscriber(this, user));
    }
}
