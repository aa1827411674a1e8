/*
 * Observer for the email binding request: on success it writes the bound email into the app's
 * cached user info, saves it, then tells the attached view through onEmailBound.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.verifycode;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.net.ApiCallback;
import app.util.AvatarUtil;

class EmailBindObserver extends ApiCallback<String> {
    final EmailVerifyCodePresenter presenter;
    final String email;

    EmailBindObserver(EmailVerifyCodePresenter presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void onSucceed(String result) {
        super.onSucceed(result);
        //本地直接更新邮箱
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Uses the email captured at construction, not the server's result string, so the saved
        // value is exactly what the user submitted.
        userInfo.setEmail(email);
        AvatarUtil.saveUserInfo(userInfo);
        
        presenter.ifViewAttached(EmailVerifyContract.SendEmailVerifyCodeView::onEmailBound);
    }
}
