/*
 * Clickable span for the help line of BuyPinkDiamondDialog2. A tap opens a chat with the cached
 * first user from that dialog's context, and the link is drawn in the wallet start color with no
 * underline.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.apollo.UserCache;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

/**
 * 跳转至人工客服聊天
 */
class WalletLinkSpan extends ClickableSpan {
    final BuyPinkDiamondDialog2 dialog;

    WalletLinkSpan(BuyPinkDiamondDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Without a cached first user the tap does nothing.
        if (UserCache.firstUserInfo != null) {
            ChatActivity.launchChatFrom(dialog.context, UserCache.firstUserInfo, 101);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Default link styling is applied first, then its color and underline are replaced.
        super.updateDrawState(ds);
        ds.setColor(dialog.context.getResources().getColor(R.color.wallet_bg_info_color_start));
        ds.setUnderlineText(false);
    }
}
