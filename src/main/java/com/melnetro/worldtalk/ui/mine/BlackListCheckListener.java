/*
 * Continues a check once the blacklist check answers. False moves on to querying the blacklist
 * status of the profile's user; true shows the chat_blocked_by_other message.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

import app.util.BlacklistUtils;

class BlackListCheckListener implements BlacklistUtils.JustBlackListLisener {
    final PersonalInfoActivity activity;

    BlackListCheckListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (!result) {
            // Requires activity.userInfo to be set by the time this result arrives.
            BlacklistUtils.queryBlacklistStatus(activity.userInfo.getTalkId(), new BlacklistStatusCallback(this));
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
