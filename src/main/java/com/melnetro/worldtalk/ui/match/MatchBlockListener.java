/*
 * Acts on the first blacklist result for the stored user. When onResult reports no block, a second
 * query, queryBlacklistStatus for that user's talkId, continues through a BlockCheckCallback that
 * is given this listener. When it reports a block, only a short toast is shown.
 */
package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

class MatchBlockListener implements BlacklistUtils.JustBlackListLisener {
    final MatchFragment fragment;
    final UserInfo info;

    MatchBlockListener(MatchFragment fragment, UserInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onResult(boolean isBlock) {
        if (!isBlock) {
            BlacklistUtils.queryBlacklistStatus(info.getTalkId(), new BlockCheckCallback(this));
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
