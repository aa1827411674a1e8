/*
 * Handles the result of a blacklist check for the profile screen: a greeting is sent only when the
 * other user has not blocked us, otherwise a toast says so.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;
import melnetro.basecode.util.ToastUtil;

class BlackListListener implements BlacklistUtils.JustBlackListLisener {

    final PersonalInfoActivity activity;

    BlackListListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isBlack) {
        if (!isBlack) {
            // The greeting is started with a null argument.
            activity.sayHi(null);
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
