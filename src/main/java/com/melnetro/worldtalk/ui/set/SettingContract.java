/*
 * Pairs the settings view callbacks, talk type changed and identity status, with the presenter
 * operations that lead to them.
 */
package com.melnetro.worldtalk.ui.set;

import app.mvp.LoadableView;

public interface SettingContract {
    interface SettingView extends LoadableView {
        void onTalkTypeChanged(int talkId);

        void onIdentStatus(int status,int reason);
    }

    interface ISetting {
        void setTalkType(int talkId);

        void updateAccount(String userId, String old, String userPwd);

        void fetchIdentStatus();
    }
}
