package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

/**
 * Second blacklist step on the profile: the other side has not blocked us; a user we blocked
 * ourselves gets a toast. Otherwise the chat-type choice (from the chat button) or the video call
 * (from the video button) goes on.
 */
class BlacklistStatusCallback implements BlacklistUtils.JustBlackListLisener {
    final PersonalInfoActivity activity;
    final boolean videoCall;

    BlacklistStatusCallback(BlackListCheckListener listener) {
        this.activity = listener.activity;
        this.videoCall = false;
    }

    BlacklistStatusCallback(BlockCheckListener listener) {
        this.activity = listener.activity;
        this.videoCall = true;
    }

    @Override
    public void onResult(boolean isBlackList) {
        if (isBlackList) {
            ToastUtil.showShort(R.string.chat_in_my_blacklist);
        } else if (videoCall) {
            activity.startVideoChat();
        } else {
            activity.showChatTypeOptions();
        }
    }
}
