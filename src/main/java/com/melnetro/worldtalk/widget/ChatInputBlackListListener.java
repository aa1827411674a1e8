/*
 * Handles the result of a blacklist check made for the chat input: the input goes ahead only when
 * the other side hasn't blocked the user.
 */
package com.melnetro.worldtalk.widget;

import com.melnetro.worldtalk.huawei.R;

import app.util.BlacklistUtils;

import melnetro.basecode.util.ToastUtil;

class ChatInputBlackListListener implements BlacklistUtils.JustBlackListLisener {
    final ChatInputView chatInput;

    ChatInputBlackListListener(ChatInputView chatInput) {
        this.chatInput = chatInput;
    }

    @Override
    public void onResult(boolean isBlack) {
        // When not blocked, any open input panel is closed and the chat view is told; when
        // blocked, only a toast appears and the input state stays as it is.
        if (!isBlack) {
            chatInput.switchInputMode(ChatInputView.InputMode.NONE);
            chatInput.chatView.onNotBlacklisted();
        } else {
            ToastUtil.showShort(R.string.chat_blocked_by_other);
        }
    }
}
