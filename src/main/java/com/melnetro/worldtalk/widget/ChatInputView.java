/*
 * A chat input bar that switches among four modes: nothing open, the soft keyboard, a voice
 * recording panel, and an emoji panel. All modes share one inputContainer. switchInputMode first
 * tears down the current mode through resetInputMode, then shows the new one. Keyboard heights
 * reported to onKeyboardHeightChanged size that container, while the voice and emoji panels use
 * panelHeight. Most clicks and panel changes call into chatView, so setChatView must be called
 * before any mode switch, click or voice callback. userInfo gates the media and gift actions.
 */
package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.apollo.FeatureSwitches;
import app.picture.style.LockNewFunctionManager;
import app.util.BlacklistUtils;
import app.util.ChannelUtils;
import app.util.DensityUtils;
import app.util.EventLogger;

import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.translate.TranslateManager;
import com.melnetro.worldtalk.ui.chat.ChatView;
import com.melnetro.worldtalk.utils.internal.ChatInputViewHelper;
import com.melnetro.worldtalk.widget.emoji.EmojiPanel;
import com.melnetro.worldtalk.widget.voice.VoiceInputView;

import melnetro.basecode.util.Logger;

public class ChatInputView extends LinearLayout implements View.OnClickListener, VoiceInputView.OnVoiceInputListener {

    private static final String TAG = "ChatInputView";

    /**
     * NONE means no keyboard or panel is open. The other three values each own the shared
     * inputContainer while active.
     */
    public enum InputMode {
        NONE, TEXT, VOICE, EMOTICON
    }

    private EmojiPanel emojiPanel;
    private RecyclerView emotionTypesView;
    private FrameLayout videoContainer;
    /**
     * Read only when the emoji panel is built, so a change shows after the next showEmojiPanel or
     * refreshEmojiPanel.
     */
    private boolean showMyselfEmotion = false;
    /**
     * Page of the previous emoji panel, carried into the next one because showEmojiPanel builds a
     * new panel each time.
     */
    private int emojiPageIndex = 0;
    ChatView chatView;
    private IMUserInfo userInfo;
    /**
     * Shared host that reserves keyboard space in TEXT mode and holds the voice and emoji panels.
     */
    private LinearLayout inputContainer;
    private VoiceInputView voiceInputView;
    private InputMode inputMode = InputMode.NONE;
    private NoMenuEditText inputEditText;

    private ImageView voiceButton, translateButton, smileButton;
    private ImageView imageButton, cameraButton,videoButton;
    ImageView sendButton;
    private ImageView giftButton;
    private LinearLayout emotionTypeContainer;

    boolean sendEnabled;
    private boolean translationOn;

    /**
     * Fixed height for the voice and emoji panels, read from a dimension resource in initViews.
     */
    private int panelHeight;
    private int keyboardHeight;
    /**
     * Set when TEXT mode asks for the keyboard and cleared by the first positive height report, so
     * a zero height reported before the keyboard has opened does not drop the bar back to NONE.
     */
    private boolean keyboardPending = false;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void startVoiceInput() {
        switchInputMode(InputMode.VOICE);
    }

    public void showChatNotice() {
        chatView.showNotice();
    }

    /**
     * A positive height sizes the container to the keyboard. Zero means the keyboard closed. It
     * resets the mode to NONE only when no keyboard request is pending and neither panel owns the
     * container. For example, the user dismissing the keyboard while typing moves TEXT to NONE and
     * hides the container.
     */
    public void onKeyboardHeightChanged(int height) {
        if (height > 0) {
            keyboardHeight = height;
            setInputContainerHeight(0, keyboardHeight);
            if (keyboardPending) {
                keyboardPending = false;
            }
        } else if (!keyboardPending) {
            // The voice and emoji panels stay open when the keyboard goes away underneath them.
            if ((inputMode != InputMode.EMOTICON)&&(inputMode != InputMode.VOICE)) {
                switchInputMode(InputMode.NONE);
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
        panelHeight = getResources().getDimensionPixelSize(R.dimen.chat_input_panel_default_height);

        inputContainer = findViewById(R.id.ll_layout_chat_input_container);
        emotionTypeContainer = findViewById(R.id.ll_emotion_type_container);
        inputEditText = findViewById(R.id.et_layout_chat_input_text);

        voiceButton = findViewById(R.id.iv_layout_chat_input_voice);
        translateButton = findViewById(R.id.iv_layout_chat_input_trans);
        sendButton = findViewById(R.id.iv_layout_chat_input_send);
        imageButton = findViewById(R.id.iv_layout_chat_input_image);
        cameraButton = findViewById(R.id.iv_layout_chat_input_camera);
        videoButton = findViewById(R.id.iv_layout_chat_input_video);
        smileButton = findViewById(R.id.iv_layout_chat_input_smile);
        giftButton = findViewById(R.id.iv_layout_chat_input_gift);
        emotionTypesView = findViewById(R.id.rl_emotion_types);
        videoContainer = findViewById(R.id.fl_chat_video);
        updateVideoVisibility();
        voiceButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        smileButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);

        ChatInputViewHelper.updateInputBar(this);

        inputEditText.addTextChangedListener(new ChatInputTextWatcher(this));
        // Focusing the text field, for example by tapping it, is what puts the bar into TEXT mode.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switchInputMode(InputMode.TEXT);
            }

        });
    }

    /**
     * 更新视频入口的显示/隐藏
     */
    private void updateVideoVisibility() {
        // The video entry is hidden only when the channel is in group one and feature three is
        // off.
        boolean isGroupOne = ChannelUtils.isChannelGroupOne() && !FeatureSwitches.isFeatureThree();
        if (isGroupOne) {
            videoContainer.setVisibility(GONE);
        } else {
            videoContainer.setVisibility(VISIBLE);
        }
    }
    /**
     * Applies the same rule as updateVideoVisibility, so it can be rerun after construction.
     */
    public void refreshVideoVisibility(IMUserInfo userInfo) {
        boolean isGroupOne = ChannelUtils.isChannelGroupOne() && !FeatureSwitches.isFeatureThree();
        if (isGroupOne) {
            videoContainer.setVisibility(GONE);
        } else {
            videoContainer.setVisibility(VISIBLE);
        }
    }

    void switchInputMode(InputMode inputMode) {
        // Makes repeated requests for the current mode no-ops, so a panel is not rebuilt or the
        // keyboard re-requested.
        if (inputMode == this.inputMode) {
            return;
        }
        // Must run before the field is assigned, because resetInputMode tears down based on the
        // old inputMode.
        resetInputMode();
        this.inputMode = inputMode;

        switch (inputMode) {
            case TEXT:
                smileButton.setImageResource(R.mipmap.ic_chat_input_smile);
                // Set before showKeyboard so that a zero height arriving in between is ignored by
                // onKeyboardHeightChanged.
                keyboardPending = true;
                showKeyboard();
                inputContainer.setVisibility(View.VISIBLE);
                break;
            case VOICE:
                showVoicePanel();
                break;
            case EMOTICON:
                showEmojiPanel();
                break;
            case NONE:
            default:
                break;
        }

    }

    private void resetInputMode() {
        switch (inputMode) {
            case TEXT:
                hideKeyboard();
                // Clearing focus lets a later tap on the field fire the focus listener again and
                // re-enter TEXT mode.
                inputEditText.clearFocus();
                inputContainer.setVisibility(GONE);
                break;
            case VOICE:
                hideVoicePanel();
                break;
            case EMOTICON:
                hideEmoticonPanel();
                break;
            case NONE:
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_layout_chat_input_voice:
                // The voice button only notifies chatView; this method does not switch modes here.
                EventLogger.logChatWindowLanguage();
                chatView.onVoiceClick();
                break;
            case R.id.iv_layout_chat_input_smile:
                EventLogger.logChatWindowEmoji();
                switchInputMode(InputMode.EMOTICON);
                break;
            case R.id.iv_layout_chat_input_trans:
                // Translation can be toggled only when TranslateManager allows it. Otherwise a
                // purchase prompt is shown and the state is left as it is.
                if (TranslateManager.getInstance().getShouldTranslate(null, false)) {
                    EventLogger.logChatWindowTranslate();
                    toggleTranslation();
                    Logger.i("满足翻译条件，可以点击翻译开关");
                } else {
                    chatView.showTranslatePurchase(true);
                    Logger.i("不满足翻译条件，不能点击翻译开关，弹出购买弹窗");
                }
                break;
            case R.id.iv_layout_chat_input_send:
                // Taps are ignored while sendEnabled is false.
                if (sendEnabled) {
                    EventLogger.logChatWindowSend();
                    chatView.sendMessage();
                }
                break;
            case R.id.iv_layout_chat_input_image:
                EventLogger.logChatWindowImage();
                // Closes any keyboard or panel before the eligibility check, so the bar ends in
                // NONE whether or not the feature is allowed.
                switchInputMode(InputMode.NONE);
                if (!LockNewFunctionManager.getInstance().isEligibleUser(userInfo)) {
                    chatView.showImageUpgrade();
                    return;
                }
                chatView.onFeatureAllowed();
                break;
            case R.id.iv_layout_chat_input_camera:
                EventLogger.logChatWindowPhoto();
                switchInputMode(InputMode.NONE);
                if (!LockNewFunctionManager.getInstance().isEligibleUser(userInfo)) {
                    chatView.showCameraUpgrade();
                    return;
                }
                chatView.onFeatureAllowed();
                break;
            case R.id.iv_layout_chat_input_video:
                EventLogger.logChatWindowVideo();
                switchInputMode(InputMode.NONE);
                if (!LockNewFunctionManager.getInstance().isEligibleUser(userInfo)) {
                    chatView.showVideoUpgrade();
                    return;
                }
                chatView.onFeatureAllowed();
                break;
            case R.id.iv_layout_chat_input_gift:
                EventLogger.logChatWindowGift();
                // Without a user there is no talk id to check, so the tap only logs the event.
                if (userInfo == null) return;
                BlacklistUtils.sendBlacklistCheck(userInfo.getTalkId(), new ChatInputBlackListListener(this));
                break;
        }

    }

    public void setCanEdit(boolean canEdit){
        if (inputEditText != null) {
            inputEditText.setCanEdit(canEdit);
        }
    }

    /**
     * Unlike setTranslationOn, this also stores the new state in TranslateManager.
     */
    private void toggleTranslation() {
        translationOn = !translationOn;
        int imageId = translationOn ? R.mipmap.new_selector_personal_info_translate : R.mipmap.me_translate;
        translateButton.setImageResource(imageId);
        chatView.setTranslationOn(translationOn);
        TranslateManager.getInstance().setChatTrans(translationOn);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setInputMode(InputMode inputMode) {
        switchInputMode(inputMode);
    }

    public void setInternalSending(boolean sending) {
        ChatInputViewHelper.showSendingState(this, sending);
    }

    /**
     * Only stores the value. The container is sized by onKeyboardHeightChanged, which overwrites
     * this field on its next positive report.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }


    public void setShowMyselfEmotion(boolean showMyselfEmotion) {
        this.showMyselfEmotion = showMyselfEmotion;
    }

    /**
     * The emoji panel is hidden but stays in the container. showEmojiPanel removes it before
     * adding its replacement.
     */
    private void hideEmoticonPanel() {
        chatView.setInputActive(false);
        smileButton.setImageResource(R.mipmap.ic_chat_input_smile);
        inputContainer.setVisibility(View.GONE);
        if (emojiPanel != null) {
            emotionTypeContainer.setVisibility(GONE);
            emojiPanel.setVisibility(GONE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a window token the view is not attached, so nothing is hidden and the active
        // state is left unchanged.
        if (imm != null && inputEditText != null && inputEditText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The input stays marked active while unsent text remains, even with the keyboard
            // gone.
            if (TextUtils.isEmpty(inputEditText.getText())) {
                chatView.setInputActive(false);
            } else {
                chatView.setInputActive(true);
            }

        }
    }

    private void hideVoicePanel() {
        inputContainer.setVisibility(View.GONE);
        if (voiceInputView != null) {
            voiceInputView.setVisibility(View.GONE);
        }
        chatView.setInputActive(false);
        voiceButton.setImageResource(R.mipmap.ic_chat_input_voice_off);
    }

    // 语音输入状态回调
    @Override
    public void onStateChanged(int state) {
        // VoiceInputView's states: 1 starts, 2 cancels and 3 sends a recording. Any other state is ignored.
        switch (state) {
            case VoiceInputView.STATE_CANCEL:
                chatView.onRecordCancel();
                break;
            case VoiceInputView.STATE_START:
                chatView.onRecordStart();

                break;
            case VoiceInputView.STATE_SEND:
                chatView.onRecordSend();
                break;
        }
    }

    public void notifyChatUpdate() {
        chatView.refreshMessages();
    }

    /**
     * Only the voice and emoji panels are closed here. In TEXT or NONE it returns false so the
     * caller handles back itself.
     */
    public boolean handleBackPressed() {
        if (inputMode == InputMode.EMOTICON || inputMode == InputMode.VOICE) {
            switchInputMode(InputMode.NONE);
            return true;
        } else {
            return false;
        }
    }

    private void setInputContainerHeight(int height, int actualHeight) {
        ViewGroup.LayoutParams containerParams = inputContainer.getLayoutParams();
        // Layout params are reassigned only when the height actually changes, which avoids a
        // relayout on repeated equal reports.
        if (containerParams.height != actualHeight) {
            containerParams.height = actualHeight;
            inputContainer.setLayoutParams(containerParams);
        }
    }

    private void showVoicePanel() {
        // The voice view is created once and then reused. On creation, removeAllViews clears any
        // earlier children, such as an emoji panel, from the container.
        if (voiceInputView == null) {
            voiceInputView = new VoiceInputView(getContext());
            voiceInputView.setOnVoiceInputListener(this);
            ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            voiceInputView.setLayoutParams(listParams);
            inputContainer.removeAllViews();
            inputContainer.addView(voiceInputView);
        }
        voiceInputView.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.VISIBLE);
        setInputContainerHeight(0, panelHeight);
        chatView.setInputActive(true);
        voiceButton.setImageResource(R.mipmap.ic_chat_input_voice_on);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && inputEditText != null) {
            imm.showSoftInput(inputEditText, 0);
            chatView.setInputActive(true);
        }
    }

    /**
     * Rebuilds the panel on every call, keeping the page index of the previous panel. It does not
     * change inputMode itself.
     */
    public void showEmojiPanel() {
        smileButton.setImageResource(R.mipmap.ic_chat_input_smile1);
        if (emojiPanel != null) {
            emojiPageIndex = emojiPanel.getCurPage();
            inputContainer.removeView(emojiPanel);
        }

        emojiPanel = new EmojiPanel(getContext());
        emojiPanel.setInputView(inputEditText);
        if (showMyselfEmotion) {
            emojiPanel.setOnMyselfEmotionClick(new ChatInputEmotionClickListener(this));
            emotionTypeContainer.setVisibility(View.VISIBLE);
            emojiPanel.setCurPage(emojiPageIndex);
            emojiPanel.setShowMyselfEmotion(showMyselfEmotion);
            // Leaves 48dp of panelHeight for the emotion type strip. For example, a panelHeight of
            // 800px at density 2.5 leaves 800 - 120 = 680px for the panel.
            int mOtherPanelHeight = panelHeight - DensityUtils.dpToPx(getContext(), 48.0F);
            Logger.d("------------>>>> mOtherPanelHeight = " + mOtherPanelHeight);
            emojiPanel.setAvailableHeight(mOtherPanelHeight);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mOtherPanelHeight);
            emojiPanel.setLayoutParams(params);
            emojiPanel.setRlEmotionTypes(emotionTypesView);
        } else {
            emotionTypeContainer.setVisibility(GONE);
            emojiPanel.setShowMyselfEmotion(showMyselfEmotion);
            emojiPanel.setAvailableHeight(panelHeight);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emojiPanel.setLayoutParams(params);
        }
        // Index 0 keeps the emoji panel ahead of any other child already in the container, such as
        // the voice view.
        inputContainer.addView(emojiPanel,0);
        emojiPanel.setVisibility(VISIBLE);
        inputContainer.setVisibility(VISIBLE);
        chatView.setInputActive(true);
        setInputContainerHeight(0, panelHeight);
    }

    public boolean isShowMyselfEmotion() {
        return showMyselfEmotion;
    }

    public void refreshEmojiPanel(){
        // Rebuilds only while the emoji panel is showing, picking up the current showMyselfEmotion.
        if (inputMode == InputMode.EMOTICON && inputContainer.getVisibility() == View.VISIBLE){
            showEmojiPanel();
        }
    }

    public Editable getText(){
        return inputEditText.getText();
    }

    public void setText(String str){
        inputEditText.setText(str);
    }
    /**
     * Sets the icon and chatView state without writing to TranslateManager or checking translation
     * eligibility.
     */
    public void setTranslationOn(boolean translationOn) {
        this.translationOn = translationOn;
        int imageId = translationOn ? R.mipmap.new_selector_personal_info_translate : R.mipmap.me_translate;
        translateButton.setImageResource(imageId);
        chatView.setTranslationOn(translationOn);
    }

    public void setUserInfo(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sets the field's text, exactly as setText does, not its hint.
     */
    public void setTextHit(String hit){
        inputEditText.setText(hit);
    }
}
