/*
 * Connects the video call's text box to the chat input callback interface. Only resumeChat does
 * work: it sends the typed text and then closes the input. All other callbacks have empty bodies,
 * and isChatEnabled returns false. Sending and closing are tied together, so the input view stays
 * open until a non-empty text goes out.
 */
package com.melnetro.worldtalk.ui.chat.video.video5;

import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.ui.chat.VideoChatInputListener;
import com.melnetro.worldtalk.widget.VideoChatInputView;

import io.rong.imlib.model.Message;

import java.util.List;

class VideoCallInputListener implements VideoChatInputListener {
    final VideoCallActivity5 activity;

    VideoCallInputListener(VideoCallActivity5 activity) {
        this.activity = activity;
    }


    @Override
    public void resumeChat() {
        String text = activity.mChatInputView.getText().toString();
        // Empty input does nothing: the text is kept and the input view stays visible.
        if (!TextUtils.isEmpty(text)) {
            // With translation on, translateAndSend sends the message later, once the translation
            // arrives. Otherwise sendMessage runs at once with an empty translation, and true and
            // false go where the translate listeners pass isFromVoice and isFinal.
            if (activity.mVideoCallView5.isTransOn()){
                activity.translateAndSend(text, true, false);
            }else {
                activity.sendMessage(text,"",true,false);
            }
            // The text box is cleared and hidden only after a send. Hiding it also re-enables the
            // overlay toggle in VideoCallFullClickListener, which ignores taps while this view is
            // visible.
            activity.mChatInputView.setText("");
            activity.mChatInputView.setInputMode(VideoChatInputView.InputMode.NONE);
            activity.mChatInputView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void clearInput() {

    }

    @Override
    public boolean isChatEnabled() {
        // Returns false on every call; no state is checked.
        return false;
    }

    @Override
    public void setSendEnabled(boolean enable) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void setMessages(List<Message> messages) {

    }

    @Override
    public void addMessage(Message message, int position) {

    }

    @Override
    public void refreshMessages() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void refreshTitle() {

    }

    @Override
    public void updateHeader() {

    }

    @Override
    public void setUserInfo(IMUserInfo userInfo) {

    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void setUnreadCount(int count) {

    }

    @Override
    public void showRechargeDialog() {

    }

    @Override
    public void dismissRechargeDialog() {

    }

    @Override
    public void showGiftPanel() {

    }

    @Override
    public void hideGiftPanel() {

    }

    @Override
    public void showCallInvite(String aCallToken, String aRtspUrl, long customerId) {

    }

    @Override
    public void hideKeyboard() {

    }
}
