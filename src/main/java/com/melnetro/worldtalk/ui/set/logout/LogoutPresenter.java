/*
 * Sends the account-deletion request to the server and, through LogoutSubscriber, tells the
 * attached view when it succeeds.
 */
package com.melnetro.worldtalk.ui.set.logout;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.utils.version.PackageUtils;

import app.mvp.BaseMvpPresenter;
import app.util.ChannelUtils;

public class LogoutPresenter extends BaseMvpPresenter<LogoutContract.LogoutView> implements LogoutContract.ILogout {

    public LogoutPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void requestLogout(String talkId, int type, String reason, String detail, String name, String phoneArea, String phoneNumber, String email, String language, long createTimestamp, int loginType) {
        // user_logout takes the account's own fields; the chosen reason goes in as logoutReason.
        UserInfo user = MyApp.getInstance().getUserInfo();
        // The request combines caller arguments (phone number, name, talkId, timestamp, type) with
        // the stored user's sex, country and portrait, plus app version and channel; getUserInfo()
        // must be non-null here or getSex() throws.
        apiService.userLogout(phoneNumber, user.getSex(), name, user.getCountry(), user.getHeadPortrait(), talkId,
                PackageUtils.getVersionName(MyApp.getInstance()), ChannelUtils.getChannel(), "android", createTimestamp, type)
                .compose(cachedLoadingTransformer())
                .subscribe(new LogoutSubscriber(this));
    }
}
