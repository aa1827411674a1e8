/*
 * Lists the lookup action and the view outcomes it can produce: a found user, no such user, or a
 * blacklist rejection.
 */
package com.melnetro.worldtalk.ui.friends.add;

import com.melnetro.worldtalk.data.UserInfo;

import app.mvp.LoadableView;

public interface QueryContract {

    interface QUeryView extends LoadableView {

        void showUser(UserInfo data);

        void showUserNotFound();

        void showBlacklistError();
    }

    interface IQuery {
        void queryUser(String trim);
    }
}
