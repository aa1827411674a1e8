/*
 * Clickable text span that opens a chat with the cached third user from the withdrawal screen,
 * drawn in a fixed color without an underline.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

class ContactServiceSpan extends ClickableSpan {
    final WithdrawalActivity activity;

    ContactServiceSpan(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        UserInfo thirdUser = UserCache.thirdUserInfo;
        // With no cached third user, the tap does nothing.
        if (thirdUser == null) return;
        ChatActivity.launchChatFrom(activity, thirdUser, 101);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call applies the default link styling first, so the two lines after it override
        // its color and underline.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
