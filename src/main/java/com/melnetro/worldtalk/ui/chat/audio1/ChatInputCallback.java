/*
 * Adapts the call screen's chat input to `VideoChatInputListener`. It reaches straight into the
 * activity's `mChatInputView` field, which `Audio1CallActivity_ViewBinding` assigns and `unbind`
 * nulls.
 */
package com.melnetro.worldtalk.ui.chat.audio1;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.ui.chat.VideoChatInputListener;

import io.rong.imlib.model.Message;

import java.util.List;

/**
 * VideoChatInputListener in which every callback does nothing except resumeChat, and isChatEnabled always
 * returns false.
 */
class ChatInputCallback implements VideoChatInputListener {
    
    /**
     * Held for the listener's whole life; every change this class makes goes to this activity's
     * bound input view.
     */
    final Audio1CallActivity activity;
    
    ChatInputCallback(Audio1CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setSendEnabled(boolean enabled) {

    }

    @Override
    public void setUserInfo(IMUserInfo userInfo) {

    }

    @Override
    public void setUnreadCount(int count) {

    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    @Override
    public void setMessages(List<Message> messages) {

    }

    @Override
    public void addMessage(Message message, int unRead) {

    }

    @Override
    public void refreshMessages() {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void updateHeader() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showRechargeDialog() {

    }

    @Override
    public void dismissRechargeDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showGiftPanel() {

    }

    @Override
    public void hideGiftPanel() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void refreshTitle() {
        
    }

    @Override
    public void showCallInvite(String uuid, String sessionId, long inviteTime) {

    }

    /**
     * Must run while the view binding is active, because `mChatInputView` is dereferenced
     * directly.
     */
    @Override
    public void resumeChat() {
        // Only non-empty input is reset: text "ok" is cleared, the keyboard is hidden and the
        // panel is set to GONE. With empty text the panel keeps its current visibility.
        if (!TextUtils.isEmpty(activity.mChatInputView.getText().toString())){
            activity.mChatInputView.setText("");
            activity.mChatInputView.hideKeyboard();
            activity.mChatInputView.setVisibility(View.GONE);
        }
    }
}
