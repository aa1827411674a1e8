/*
 * Joins the chat-setting and friends contracts into one view and one presenter interface for the
 * chat option screen. It adds only clearing a conversation's history and the success and error
 * callbacks for that.
 */
package com.melnetro.worldtalk.ui.chat.option;

import com.melnetro.worldtalk.ui.chat.ChatSettingContract;
import com.melnetro.worldtalk.ui.friends.MyFriendsContract;

public interface ChatOptionContract {


    interface ChatOptionView extends ChatSettingContract.ChatSettingView, MyFriendsContract.MyFriendsView {


        void onClearSuccess();

        void onClearError();
    }

    interface IChatOption extends ChatSettingContract.IChatSetting, MyFriendsContract.IMyFriends {

        void clearChatHistory(String targetId);
    }
}
