/*
 * Contract between the quick-chat screen and its presenter: the view shows a user list or an error
 * code, and the presenter searches by location and sex.
 */
package com.melnetro.worldtalk.ui.chat.grapChat;

import com.melnetro.worldtalk.data.IMUserInfo;

import app.mvp.LoadableView;

import java.util.List;

public interface GrapChatContract {

    interface GrapChatView extends LoadableView {
        void showUsers(List<IMUserInfo> users);
        void showError(int code);
    }

    interface IGrapChat {
        //location:国内:CN,海外:overseas
        void searchUsers(int location, int sex);

    }
}
