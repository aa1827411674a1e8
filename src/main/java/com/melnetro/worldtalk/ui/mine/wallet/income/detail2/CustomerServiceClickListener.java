/*
 * Opens a chat with the user held in UserCache.thirdUserInfo when the toolbar's right icon is
 * tapped. IncomeDetailActivity attaches it in initView, and a tap does nothing while that cached
 * user is null.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import android.view.View;

import app.apollo.UserCache;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class CustomerServiceClickListener implements View.OnClickListener {
    final IncomeDetailActivity activity;


    CustomerServiceClickListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        UserInfo customerServiceInfo = UserCache.thirdUserInfo;

        if (customerServiceInfo == null) {
            return;
        }

        // The activity is the launching context, and the cached user is passed through unchanged.
        ChatActivity.launchChatFrom(activity, customerServiceInfo, 101);

    }
}
