/*
 * Handles the first step of a blacklist check on the profile being viewed. If the other user has
 * blocked the current one, a toast is shown and the flow stops. Otherwise, the current user's own
 * block status is queried next.
 */
package com.melnetro.worldtalk.ui.mine;

import app.util.BlacklistUtils;

import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.ToastUtil;

class BlockCheckListener implements BlacklistUtils.JustBlackListLisener {
    final PersonalInfoActivity activity;

    BlockCheckListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean blackListed) {
        if (!blackListed) {
            // Passes this listener to the second query's callback so that the callback can reach
            // back to the activity.
            BlacklistUtils.queryBlacklistStatus(activity.userInfo.getTalkId(), new BlacklistStatusCallback(this));
        } else {
            // 加入到对方的黑名单中
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
