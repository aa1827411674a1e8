package com.melnetro.worldtalk.ui.match;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

/**
 * Second blacklist step of a call from a match card: a user we blocked gets a toast, anyone else
 * gets the video order.
 */
class BlockCheckCallback implements BlacklistUtils.JustBlackListLisener {
    final MatchBlockListener listener;

    BlockCheckCallback(MatchBlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isBlackList) {
        if (isBlackList) {
            ToastUtil.showShort(R.string.chat_in_my_blacklist);
        } else {
            listener.fragment.startVideoOrder(listener.info);
        }
    }
}
