/*
 * Runs the user search for the quick-chat screen. It maps the location code to a server string,
 * shows loading, and sends the query; GrapChatUsersSubscriber delivers the reply to the view.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.BaseMvpPresenter;
import app.net.RxTransformers;

/**
 * 抢聊
 */

public class GrapChatPresenter extends BaseMvpPresenter<GrapChatContract.GrapChatView> implements GrapChatContract.IGrapChat {

    private UserInfo userInfo;

    public GrapChatPresenter(LifecycleOwner l) {
        super(l);
        userInfo = MyApp.getInstance().getUserInfo();
    }


    @Override
    public void searchUsers(int location, int sex) {
        String mLocation = "CN";
        // 0 maps to "overseas"; 1 and any other value keep the default "CN", so location 2 also
        // searches "CN".
        if (location == 0) {
            mLocation = "overseas";
        } else if (location == 1) {
            mLocation = "CN";
        }
        // The subscriber hides this loading indicator on both success and failure.
        ifViewAttached(GrapChatContract.GrapChatView::showLoading3);

        apiService.queryFastChat(MyApp.getInstance().getAccessToken(), mLocation, sex)
                .compose(RxTransformers.destroyTransformer(lifecycleOwner))
                .subscribe(new GrapChatUsersSubscriber(this));
    }

}
