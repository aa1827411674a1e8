/*
 * Pairs the chat settings view and presenter contracts, each extending the user-info contracts.
 * The view receives success and failure calls for remark, block and unblock. IChatSetting has no
 * direct block method; sendBlacklistCommand starts the blocking flow.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.ui.mine.userinfo.UserInfoContract;

import app.mvp.LoadableView;

public interface ChatSettingContract {
    interface ChatSettingView extends LoadableView, UserInfoContract.UserInfoView {
        void showUserInfo(IMUserInfo user);

        void onRemarkChanged(String remark);

        void onRemarkFailed();

        void onBlockFailed();

        void onBlockSuccess();

        void onUnblockFailed();

        void onUnblockSuccess();
    }

    interface IChatSetting extends UserInfoContract.IUserInfo {
        void changeRemark(String userId, String remark);

        void unblockUser(String userId);

        void sendBlacklistCommand(String userId);
    }
}
