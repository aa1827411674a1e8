package com.melnetro.worldtalk.ui.set.logout;

import androidx.lifecycle.q_2;

import app.mvp.BaseMvpPresenter;

public class LogoutPresenter extends BaseMvpPresenter<LogoutContract.LogoutView> implements LogoutContract.ILogout {

    public LogoutPresenter(q_2 lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestLogout(String talkId, int type, String reason, String detail, String name, String phoneArea, String phoneNumber, String email, String language, long createTimestamp, int loginType) {
        apiService.logout(talkId,type,reason,detail,name,phoneArea,phoneNumber,email,language,createTimestamp,loginType)
                .compose(cachedLoadingTransformer())
                .subscribe(new LogoutSubscriber(this));
    }
}
