/*
 * Clickable text span on the VIP screen that opens a chat with the first cached user and draws its
 * text in the app's blue without an underline.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class OpenVipChatSpan extends ClickableSpan {
    final OpenVipActivity activity;
    @Override
    public void onClick(@NonNull View view) {

        UserInfo userInfo = UserCache.firstUserInfo;
        // With no cached user the tap does nothing.
        if (userInfo != null) {
            ChatActivity.launchChatFrom(activity, userInfo, 101);
        }
    }

    OpenVipChatSpan(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.blue_nomal));
        // Runs after super, which turns the underline on, so this call has the final say and
        // removes it.
        ds.setUnderlineText(false);            //设置下划线

    }
}
