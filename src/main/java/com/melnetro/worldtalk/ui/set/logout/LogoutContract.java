/*
 * Pairs the account-deletion screen's success callback with the presenter call that sends the
 * user's deletion details.
 */
package com.melnetro.worldtalk.ui.set.logout;

import app.mvp.LoadableView;

public class LogoutContract {
    interface LogoutView extends LoadableView {

        void onLogoutSuccess();
    }

    interface ILogout {
        void requestLogout(String talkId, int type, String reason, String detail, String name, String phoneArea, String phoneNumber, String email, String language, long createTimestamp,int loginType);
    }
}
