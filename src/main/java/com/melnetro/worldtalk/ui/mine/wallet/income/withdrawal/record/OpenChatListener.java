/*
 * Opens a chat with the user held in UserCache.thirdUserInfo when the attached view is clicked,
 * launching from the withdrawal record screen with request code 101; when no user is cached the
 * click does nothing.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal.record;

import android.view.View;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import app.apollo.UserCache;

class OpenChatListener implements View.OnClickListener {
    final WithdrawRecordActivity activity;

    OpenChatListener(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo target = UserCache.thirdUserInfo;
        if (target == null) {
            return;
        }
        ChatActivity.launchChatFrom(activity, target, 101);
    }
}
