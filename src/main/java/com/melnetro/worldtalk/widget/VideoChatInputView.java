/*
 * Input bar for chatting during a video call, with a keyboard text field, an emoji panel and a
 * voice mode. A single inputMode field tracks which one is showing; applyInputMode hides the old
 * mode before showing the new one. External keyboard-height callbacks resize the panel to match
 * the keyboard and collapse the bar to NONE when the keyboard closes on its own. Listener calls go
 * to chatListener, which must be set before translation toggles, voice state changes or sends
 * reach it.
 */
package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.VideoChatInputListener;
import com.melnetro.worldtalk.utils.internal.ChatInputViewHelper;
import com.melnetro.worldtalk.widget.emoji.EmojiPanel;
import com.melnetro.worldtalk.widget.video.BackEditText;
import com.melnetro.worldtalk.widget.voice.VoiceInputView;

import app.util.EventLogger;

import melnetro.basecode.util.Logger;

public class VideoChatInputView extends LinearLayout implements View.OnClickListener,
        VoiceInputView.OnVoiceInputListener {

    /**
     * NONE means no keyboard or panel is showing. VOICE hides the whole bar.
     */
    public enum InputMode {
        NONE,
        TEXT,
        VOICE,
        EMOTICON
    }

    private static final String TAG = "VideoChatInputView";
    private LinearLayout panelContainer;
    private int defaultPanelHeight;
    private ImageView sendButton;
    private ImageView smileButton;
    private EmojiPanel emojiPanel;
    private BackEditText inputText;
    private InputMode inputMode = InputMode.NONE;
    private int keyboardHeight;
    VideoChatInputListener chatListener;
    /**
     * Set when TEXT mode asks for the keyboard. While set, a zero-height callback, sent before the
     * keyboard has appeared, does not drop the mode back to NONE. It is cleared by the first
     * positive height.
     */
    private boolean pendingKeyboard = false;
    /**
     * The send button does nothing unless this is true.
     */
    boolean internalSending;
    private boolean translationOn;

    public VideoChatInputView(Context context) {
        this(context, null);
    }

    public VideoChatInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoChatInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EditText getEditText() {
        return inputText;
    }

    public Editable getText() {
        return inputText.getText();
    }

    /**
     * Gaining focus switches to TEXT. Losing focus only logs, so leaving TEXT is driven by the
     * keyboard callback, back press or other mode switches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_chat_input, this);
        defaultPanelHeight = getResources().getDimensionPixelSize(R.dimen.chat_input_panel_default_height);
        panelContainer = findViewById(R.id.ll_layout_chat_input_container);
        inputText = findViewById(R.id.et_layout_chat_input_text);
        sendButton = findViewById(R.id.iv_layout_chat_input_send);
        smileButton = findViewById(R.id.iv_layout_chat_input_smile);
        sendButton.setOnClickListener(this);
        smileButton.setOnClickListener(this);
        ChatInputViewHelper.updateInputBar(this);
        inputText.addTextChangedListener(new InputTextWatcher(this));
        inputText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                applyInputMode(InputMode.TEXT);
            } else {
                Logger.log("EditText丢失焦点 mode:" + inputMode.name());
            }
        });
    }

    /**
     * Send only logs and resumes the chat while internalSending is true. The smile button switches
     * to the emoji panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_layout_chat_input_send:
                if (internalSending) {
                    EventLogger.logChatWindowSend();
                    chatListener.resumeChat();
                }
                break;
            case R.id.iv_layout_chat_input_smile:
                EventLogger.logChatWindowEmoji();
                applyInputMode(InputMode.EMOTICON);
                break;
        }
    }

    public void setChatViewListener(VideoChatInputListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setInputMode(InputMode mode) {
        applyInputMode(mode);
    }

    /**
     * The sending state is displayed through ChatInputViewHelper.
     */
    public void setInternalSending(boolean on) {
        ChatInputViewHelper.showSendingState(this, on);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public void setText(String text) {
        inputText.setText(text);
    }

    /**
     * Dereferences chatListener, so setChatViewListener must be called first.
     */
    public void setTranslationOn(boolean on) {
        translationOn = on;
        chatListener.setSendEnabled(on);
    }

    /**
     * Skips the layout request when the height is unchanged. The shift argument is not used.
     */
    private void setPanelHeight(int shift, int height) {
        ViewGroup.LayoutParams params = panelContainer.getLayoutParams();
        if (params.height == height) {
            return;
        }
        params.height = height;
        panelContainer.setLayoutParams(params);
    }

    /**
     * Needs a window token, so it does nothing before the field is attached to a window.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputText != null && inputText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputText != null) {
            imm.showSoftInput(inputText, 0);
        }
    }

    /**
     * A positive height resizes the panel to the keyboard. A non-positive height means the
     * keyboard closed: from TEXT or NONE this collapses to NONE. EMOTICON and VOICE are left
     * alone, because switching to them hides the keyboard themselves. For example, tapping smile
     * hides the keyboard, and the resulting 0 callback is ignored because the mode is already
     * EMOTICON.
     */
    public void onKeyboardHeightChanged(int height) {
        if (height > 0) {
            keyboardHeight = height;
            setPanelHeight(0, height);
            if (pendingKeyboard) {
                pendingKeyboard = false;
            }
        } else if (!pendingKeyboard) {
            if (inputMode != InputMode.EMOTICON && inputMode != InputMode.VOICE) {
                applyInputMode(InputMode.NONE);
                Logger.log("只有软键盘隐藏时才会回调");
            }
        }
    }

    /**
     * Switches on the mode being left, so it must run before inputMode is overwritten. Clearing
     * focus here fires the focus listener with hasFocus false, which only logs.
     */
    private void hideCurrentMode() {
        switch (inputMode) {
            case TEXT:
                hideKeyboard();
                inputText.clearFocus();
                panelContainer.setVisibility(GONE);
                break;
            case EMOTICON:
                hideEmojiPanel();
                break;
            case VOICE:
                break;
        }
    }

    /**
     * Re-requesting the current mode is a no-op. The log shows the old mode. NONE only hides the
     * previous mode and shows nothing new.
     */
    private void applyInputMode(InputMode inputMode) {
        if (inputMode == this.inputMode) {
            return;
        }
        hideCurrentMode();
        Logger.log("updateView:" + this.inputMode.name());
        this.inputMode = inputMode;
        switch (inputMode) {
            case TEXT:
                // Set before showKeyboard so that a zero-height callback arriving before the
                // keyboard opens does not undo the switch.
                pendingKeyboard = true;
                showKeyboard();
                panelContainer.setVisibility(VISIBLE);
                break;
            case EMOTICON:
                showEmojiPanel();
                break;
            case VOICE:
                setVisibility(GONE);
                break;
        }
    }

    private void hideEmojiPanel() {
        panelContainer.setVisibility(GONE);
        if (emojiPanel != null) {
            emojiPanel.setVisibility(GONE);
        }
    }

    /**
     * The panel is created and added to the container once, then reused. The container is reset to
     * the default panel height, not the keyboard height.
     */
    private void showEmojiPanel() {
        Logger.log("showEmoji");
        if (emojiPanel == null) {
            emojiPanel = new EmojiPanel(getContext());
            emojiPanel.setInputView(inputText);
            emojiPanel.setAvailableHeight(defaultPanelHeight);
            emojiPanel.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            panelContainer.addView(emojiPanel);
        }
        emojiPanel.setVisibility(VISIBLE);
        panelContainer.setVisibility(VISIBLE);
        setPanelHeight(0, defaultPanelHeight);
    }

    /**
     * Returns true when back was consumed by collapsing an open mode to NONE, and false when
     * nothing was open.
     */
    public boolean handleBackPress() {
        switch (inputMode) {
            case NONE:
                return false;
            case EMOTICON:
            case VOICE:
            case TEXT:
                applyInputMode(InputMode.NONE);
                return true;
            default:
                return false;
        }
    }

    /**
     * State codes from VoiceInputView map to a recharge dialog (1), a title refresh (2) and hiding
     * the loading dialog (3). Any other code is ignored.
     */
    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 1:
                chatListener.showRechargeDialog();
                break;
            case 2:
                chatListener.refreshTitle();
                break;
            case 3:
                chatListener.hideLoadingDialog();
                break;
        }
    }

    public void startVoice() {
        applyInputMode(InputMode.VOICE);
    }
}
