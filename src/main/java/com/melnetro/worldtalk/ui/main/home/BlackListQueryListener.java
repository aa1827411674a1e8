package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

/**
 * Second blacklist step of a home call: the other side has not blocked us; a user we blocked
 * ourselves gets a toast, anyone else goes on to the wallet check.
 */
class BlackListQueryListener implements BlacklistUtils.JustBlackListLisener {

    final BlackListCheckListener listener;

    BlackListQueryListener(BlackListCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isBlackList) {
        if (isBlackList) {
            ToastUtil.showShort(R.string.chat_in_my_blacklist);
        } else {
            listener.fragment.checkWalletAndCall();
        }
    }
}
