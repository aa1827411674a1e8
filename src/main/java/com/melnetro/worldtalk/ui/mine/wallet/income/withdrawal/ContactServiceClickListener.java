/*
 * Click listener that opens a chat with the cached third user from the withdrawal screen, passing
 * the activity and a fixed request number to ChatActivity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.view.View;

import app.apollo.UserCache;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class ContactServiceClickListener implements View.OnClickListener {
    final WithdrawalActivity activity;

    ContactServiceClickListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo thirdUser = UserCache.thirdUserInfo;
        // With no cached third user, the tap does nothing.
        if (thirdUser == null) return;
        ChatActivity.launchChatFrom(activity, thirdUser, 101);
    }
}
