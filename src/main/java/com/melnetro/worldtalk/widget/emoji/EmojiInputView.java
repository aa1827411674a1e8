/*
 * A comment bar that combines a text input, an emoji toggle, a send button and an EmojiPanel above
 * a container whose height follows either the soft keyboard or the panel. switchMode moves between
 * none, reply (keyboard shown) and emoji (panel shown). Emoji and none take effect at once, but
 * reply is only committed when the host calls onKeyboardChanged with an open keyboard's height.
 * onKeyboardChanged also records that height so the emoji panel can be sized to match it.
 * setReplyName and setReplyTo put an "@name: " prefix into the input. sendComment strips that
 * prefix and hands the rest to OnEmojiInputListener, choosing onReplySend only when a positive
 * reply id is set.
 */
package com.melnetro.worldtalk.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.utils.internal.ChatInputViewHelper;

public class EmojiInputView extends FrameLayout implements View.OnClickListener {

    /**
     * Values for currentMode and pendingMode; any other value passed to switchMode falls into its
     * default branch, which hides the keyboard and collapses the panel container.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_REPLY = 1;
    private static final int MODE_EMOJI = 2;



    private FrameLayout panelContainer;
    private ImageView emojiButton;
    private ImageView sendButton;
    private EmojiPanel emojiPanel;

    EditText commentInput;
    private static final int NO_VALUE = -1;
    /**
     * Only setReplyTo sets this; sendComment treats only positive ids as replies and resets it to
     * NO_VALUE once a reply has been delivered.
     */
    private int replyId = NO_VALUE;
    String replyName;
    int replyLength;


    /**
     * Last known keyboard height in pixels. It stays 0 until onKeyboardChanged or
     * setKeyboardHeight supplies one, and while it is 0 emoji mode falls back to the panel's own
     * height.
     */
    private int keyboardHeight = 0;
    int currentMode = MODE_NONE;
    /**
     * Mode requested by switchMode but not yet applied. setPanelHeight commits it, and while it is
     * set, further switches are ignored unless it is a pending reply.
     */
    private int pendingMode = NO_VALUE;

    public interface OnEmojiInputListener {
        /**
         * replyName is passed even without a reply id, because setReplyName sets a name but no id.
         */
        void onSend(String replyName, String text);

        void onReplySend(int talkId, String replyName, String text);
    }

    private OnEmojiInputListener emojiInputListener;

    public interface OnReplyCancelListener {
        void onCancel();
    }

    OnReplyCancelListener replyCancelListener;

    public EmojiInputView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_emoji_input_view, this);
        panelContainer = findViewById(R.id.fl_layout_emoji_panel_container);
        commentInput = findViewById(R.id.et_circle_comment_input);
        emojiButton = findViewById(R.id.iv_circle_comment_emoji);
        sendButton = findViewById(R.id.iv_circle_comment_send);

        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        emojiPanel = findViewById(R.id.emoji_panel);
        emojiPanel.setBackgroundColor(0x00000000);
        emojiPanel.setInputView(commentInput);

        setupListeners();

        ChatInputViewHelper.clearInputBar(this);
    }

    private void setupListeners() {
        commentInput.addTextChangedListener(new InputTextWatcher(this));
        commentInput.setOnTouchListener(new InputTouchListener(this));
        commentInput.setOnKeyListener(new InputKeyListener(this));
    }

    /**
     * Ignored when already in newMode or while an earlier non-reply switch is pending. Emoji and
     * none commit at once through setPanelHeight. Reply stays pending until onKeyboardChanged
     * reports the keyboard open, or until another switch replaces it.
     */
    final void switchMode(int newMode) {
        if (currentMode == newMode || (pendingMode != NO_VALUE && pendingMode != MODE_REPLY)) {
            return;
        }
        // Resetting the icon first means every branch except emoji leaves the plain smile icon.
        emojiButton.setImageResource(R.mipmap.ic_chat_input_smile);
        pendingMode = newMode;
        switch (newMode) {
            case MODE_EMOJI:
                emojiButton.setImageResource(R.mipmap.ic_circle_emoji_select);
                hideKeyboard();

                // Focus and caret stay in the input while the keyboard goes away, since EmojiPanel
                // writes at the input's selection.
                commentInput.requestFocus();
                commentInput.requestFocusFromTouch();

                emojiPanel.setVisibility(VISIBLE);
                int height = emojiPanel.getPanelHeight();
                // The keyboard height is reused when known so the bar keeps the same height. For
                // example, with a keyboard of 800 px and a panel of 600 px, the container becomes
                // 800. With no keyboard height yet and no panel pager, both values are 0.
                int offsetHeight = this.keyboardHeight > 0 ? this.keyboardHeight : height;
                setPanelHeight(0, offsetHeight);
                // The panel is resized only when its own height differs from the container height.
                // When keyboardHeight is 0 the two are equal, so this call is skipped.
                if (height != offsetHeight) {
                    emojiPanel.setAvailableHeight(this.keyboardHeight);
                }
                break;

            case MODE_REPLY:
                commentInput.requestFocus();
                commentInput.requestFocusFromTouch();
                showKeyboard();

                emojiButton.setImageResource(R.mipmap.ic_chat_input_smile);
                // INVISIBLE rather than GONE, so the panel keeps its layout space while the
                // keyboard opens.
                emojiPanel.setVisibility(INVISIBLE);

                break;

            default:
                hideKeyboard();
                // Collapses the container to 0 and, through setPanelHeight, commits MODE_NONE at
                // once.
                setPanelHeight(0, 0);
        }
    }

    /**
     * Expects the current keyboard height, with 0 or less meaning closed. Opening sizes the
     * container to the keyboard and commits any pending mode, which is how reply mode becomes
     * current. When the keyboard closes, a pending reply retries showKeyboard, emoji mode keeps
     * the panel, and any other mode falls back to none.
     */
    public void onKeyboardChanged(int height) {
        if (height > 0) {
            // keyboard opened
            this.keyboardHeight = height;
            setPanelHeight(0, this.keyboardHeight);
        } else {
            // keyboard closed
            if (this.pendingMode == MODE_REPLY) {
                showKeyboard();
            } else if (this.currentMode != MODE_EMOJI) {
                switchMode(MODE_NONE);
            }
        }
    }

    /**
     * The container height is set to margin. This method is the only place where a pending mode
     * becomes current.
     */
    private void setPanelHeight(int height, int margin) {
        ViewGroup.LayoutParams layout = this.panelContainer.getLayoutParams();
        layout.height = margin;
        this.panelContainer.setLayoutParams(layout);

        if (this.pendingMode != NO_VALUE) {
            this.currentMode = this.pendingMode;
            this.pendingMode = NO_VALUE;
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || this.commentInput == null) return;
        imm.showSoftInput(this.commentInput, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is only attempted while the input is attached to a window and so has a window
        // token.
        if (imm == null || this.commentInput == null || this.commentInput.getWindowToken() == null) return;
        imm.hideSoftInputFromWindow(this.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void resetDelayed() {
        // The runnable goes through the view's message queue, so it runs later on the UI thread
        // rather than inside this call.
        post(new ShowPanelRunnable(this));
    }

    @Override
    public void onClick(View v) {
        if (v == this.sendButton) {
            // Switching first hides the keyboard and collapses the panel; the input text is not
            // cleared here, which clearInput does.
            switchMode(MODE_NONE);
            sendComment();
        } else if (v == this.emojiButton) {
            switchMode(MODE_EMOJI);
        }
    }

    private void sendComment() {
        String content = this.commentInput.getText().toString();

        // 去除回复部分
        if (replyName != null && !replyName.isEmpty()) {
            // Removes every occurrence of the prefix. For example, "@Ann: hi" with replyName "Ann"
            // becomes "hi", while a text holding only the prefix becomes empty and nothing is
            // sent.
            content = content.replace("@" + replyName + ": ", "");
        }
        content = content.trim();
        if (content.isEmpty()) return;
        if (this.emojiInputListener != null) {
            // After one reply is sent the id is dropped but replyName stays, so later sends go
            // through onSend with that name.
            if (replyId > 0) {
                this.emojiInputListener.onReplySend(replyId, replyName, content);
                replyId = NO_VALUE;
            } else {
                this.emojiInputListener.onSend(replyName, content);
            }
        }

    }

    public void setHint(int resId) {
        this.commentInput.setHint(resId);
    }

    /**
     * Lets the host provide a known keyboard height in advance, so the first emoji switch uses it
     * instead of the panel height.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public void setMaxLength(int maxLength) {
        // Non-positive values add no limit; each positive call attaches one more EmojiLimitWatcher
        // alongside any earlier ones.
        if (maxLength > 0) {
            EmojiLimitWatcher watcher = new EmojiLimitWatcher(this, maxLength);
            commentInput.addTextChangedListener(watcher);
        }
    }

    public void clearInput() {
        this.commentInput.setText("");
    }

    public void setOnEmojiInputListener(OnEmojiInputListener listener) {
        this.emojiInputListener = listener;
    }

    public void setOnReplyCancelListener(OnReplyCancelListener listener) {
        this.replyCancelListener = listener;
    }

    /**
     * Replaces the whole input text with the prefix, puts the caret after it and requests reply
     * mode; replyId is left unchanged.
     */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(replyName);
        sb.append(": ");
        replyLength = sb.toString().length();
        commentInput.setText(sb.toString());
        commentInput.setSelection(replyLength);
        switchMode(MODE_REPLY);
    }

    /**
     * Like setReplyName, but also sets the reply id. The mode switch is dropped if reply is
     * already current or a non-reply switch is pending; the text is still replaced.
     */
    public void setReplyTo(int talkId, String replyName) {
        this.replyName = replyName;
        // A positive id here makes the next non-empty send go through onReplySend.
        this.replyId = talkId;
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(replyName);
        sb.append(": ");
        replyLength = sb.toString().length();
        commentInput.setText(sb.toString());
        commentInput.setSelection(replyLength);
        switchMode(MODE_REPLY);
    }
}
