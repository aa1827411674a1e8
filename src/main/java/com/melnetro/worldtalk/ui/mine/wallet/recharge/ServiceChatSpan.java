package com.melnetro.worldtalk.ui.mine.wallet.recharge;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

/**
 * "Online service" link of the help text: opens a chat with the cached service user. Tapping does
 * nothing while that cache is null.
 */
class ServiceChatSpan extends ClickableSpan {
    final RechargeActivity activity;

    ServiceChatSpan(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UserInfo service = UserCache.firstUserInfo;
        if (service != null) {
            ChatActivity.launchChatFrom(activity, service, 101);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.blue_nomal));
        ds.setUnderlineText(false);
    }
}
