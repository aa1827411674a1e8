/*
 * Shows the held label on the profile when the blacklist check returns false. True shows the
 * chat_blocked_by_other message instead.
 */
package com.melnetro.worldtalk.ui.mine;

import com.melnetro.worldtalk.huawei.R;

import app.chat.event.LabelHolder;
import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

class BlackListLoadListener implements BlacklistUtils.JustBlackListLisener {
    final PersonalInfoActivity activity;
    /**
     * The source of the label, which is read only when the check returns false.
     */
    final LabelHolder avatarInfo;

    BlackListLoadListener(PersonalInfoActivity activity, LabelHolder avatarInfo) {
        this.activity = activity;
        this.avatarInfo = avatarInfo;
    }

    @Override
    public void onResult(boolean result) {
        if (!result) {
            activity.showLabel(avatarInfo.getLabel());
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
