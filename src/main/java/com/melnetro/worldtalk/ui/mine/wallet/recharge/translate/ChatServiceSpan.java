/*
 * Clickable text span that opens a chat with the first cached user and draws its text in a
 * resource color without an underline.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class ChatServiceSpan extends ClickableSpan {
    final MineTranslateActivity activity;

    ChatServiceSpan(MineTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        UserInfo service = UserCache.firstUserInfo;
        // When no user is cached, the click does nothing.
        if (service != null) {
            ChatActivity.launchChatFrom(activity, service, 101);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The color is read from the activity's resources each time the span is drawn, and the
        // default link underline is turned off.
        ds.setColor(activity.getResources().getColor(R.color.blue_nomal));
        ds.setUnderlineText(false);
    }
}
