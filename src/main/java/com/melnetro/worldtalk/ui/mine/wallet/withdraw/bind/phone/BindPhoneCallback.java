/*
 * Handles a successful phone binding: it stores the new number on the app's cached user info,
 * saves that user info, then tells the attached view the binding succeeded.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.net.ApiCallback;
import app.util.AvatarUtil;

class BindPhoneCallback extends ApiCallback<String> {
    final WithDrawBindPhonePresenter presenter;
    final String phone;

    BindPhoneCallback(WithDrawBindPhonePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onSucceed(String result) {
        // The base handler runs first; the returned string itself is not used.
        super.onSucceed(result);
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        userInfo.setPhone(phone);
        AvatarUtil.saveUserInfo(userInfo);
        presenter.ifViewAttached(WithDrawBindPhoneContract.WithDrawBindPhoneView::onBindSuccess);
    }
}
