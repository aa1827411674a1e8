/*
 * Makes the online-service words in the MyVipActivity help line clickable: a tap opens a chat with
 * the user cached in UserCache.firstUserInfo. The words are drawn in the R.color.blue_nomal color
 * with no underline.
 */
package com.melnetro.worldtalk.ui.vip;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import app.apollo.UserCache;

class CustomerServiceSpan extends ClickableSpan {

    final MyVipActivity activity;

    CustomerServiceSpan(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UserInfo user = UserCache.firstUserInfo;
        // With no cached user, the tap does nothing.
        if (user != null) {
            ChatActivity.launchChatFrom(activity, user, 101);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.blue_nomal));
        ds.setUnderlineText(false);
    }
}
