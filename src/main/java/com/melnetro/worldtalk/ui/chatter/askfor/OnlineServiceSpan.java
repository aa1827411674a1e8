/*
 * Makes the help text's service label clickable. It draws the label in the blue_nomal color
 * without an underline, and on tap opens a chat with UserCache.firstUserInfo using request code
 * 101. When that cached user is null, the tap does nothing.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class OnlineServiceSpan extends ClickableSpan {

    final AskForBecomeChatterPayActivity activity;

    OnlineServiceSpan(AskForBecomeChatterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link styling first, so the colour and underline
        // settings that follow override it.
        super.updateDrawState(ds);
        ds.setColor(activity.getApplicationContext().getResources().getColor(R.color.blue_nomal));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        UserInfo userInfo = UserCache.firstUserInfo;
        if (userInfo != null) {
            ChatActivity.launchChatFrom(activity, userInfo, 101);
        }
    }
}
