/*
 * Contract between chat logic and the screen showing it. It covers the loading, recharge, gift and
 * error panes, input, keyboard and send state, the title and header, the message list and unread
 * count, and a call invite with content, channel number and time.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.data.IMUserInfo;

import io.rong.imlib.model.Message;

import java.util.List;

public interface VideoChatInputListener {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showRechargeDialog();

    void dismissRechargeDialog();

    void showGiftPanel();

    void hideGiftPanel();

    void showErrorLayout();

    void hideErrorLayout();

    void scrollToBottom();

    void clearInput();

    void refreshTitle();

    void updateHeader();

    boolean isChatEnabled();

    void resumeChat();

    void hideKeyboard();

    void refreshMessages();

    void addMessage(Message message, int cornerWidth);

    void showToast(String toast);

    void showCallInvite(String content, String channelNo, long time);

    void setUserInfo(IMUserInfo userInfo);

    void setSendEnabled(boolean enabled);

    void setUnreadCount(int unreadCount);

    void setMessages(List<Message> list);

    /** Text was typed into the input; nothing to do by default. */
    default void onTyping() {
    }
}
