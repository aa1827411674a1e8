/*
 * Clickable span for the help line in BuyPinkDiamondDialog. A tap opens a chat with the cached
 * first user from the dialog's context, and the link text is drawn in the app's blue color with no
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
class PinkDiamondLinkSpan extends ClickableSpan {
    final BuyPinkDiamondDialog dialog;

    PinkDiamondLinkSpan(BuyPinkDiamondDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // While UserCache has no first user, the tap does nothing.
        if (UserCache.firstUserInfo != null) {
            ChatActivity.launchChatFrom(dialog.context, UserCache.firstUserInfo, 101);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link styling first; the color and the underline are then
        // replaced.
        super.updateDrawState(ds);
        ds.setColor(dialog.context.getResources().getColor(R.color.blue_nomal));
        ds.setUnderlineText(false);
    }
}
