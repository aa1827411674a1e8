/*
 * Acts on the first blacklist check for the fragment's selected user. When that check says not
 * blacked, a second status query runs for the same user; otherwise a toast reports the block.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

class BlackListCheckListener implements BlacklistUtils.JustBlackListLisener {

    final HomeContentFragment fragment;

    BlackListCheckListener(HomeContentFragment homeContentFragment) {
        fragment = homeContentFragment;
    }

    @Override
    public void onResult(boolean isBlack) {
        if (!isBlack) {
            // The talk id is read from the fragment's selectedUser when this result arrives, not
            // when the check started.
            BlacklistUtils.queryBlacklistStatus(fragment.selectedUser.getTalkId(), new BlackListQueryListener(this));
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }


}
