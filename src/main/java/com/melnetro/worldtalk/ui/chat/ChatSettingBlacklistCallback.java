/*
 * Receives the chat partner's blacklist status and passes it to the settings screen's blacklist
 * switch, re-enabling the switch once an answer arrives.
 */
package com.melnetro.worldtalk.ui.chat;

import io.rong.imlib.RongIMClient;

class ChatSettingBlacklistCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {
    final ChatSettingActivity activity;

    ChatSettingBlacklistCallback(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
        // Only IN_BLACK_LIST counts as blacklisted; any other status passes false.
        boolean isBlack = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST;
        activity.mSwitchButton.setEnabled(true);
        activity.updateBlacklistSwitch(isBlack);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Ignored
    }
}
