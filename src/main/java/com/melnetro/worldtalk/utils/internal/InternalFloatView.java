/*
 * Gathers the recipients' languages in two stages and then hands them to InternalHelloTool. A send
 * tap with non-blank input locks the button and requests the friend list, with
 * UserInfoRequestCallback given this view. Later, loadConversations queries private chats, with
 * ConversationHistoryCallback given this view. The shared languages map is filled by
 * cacheUserLanguages and cacheConversationLanguages and read by sendInternalHello. The tool then
 * reports through onProgress, onStatus and onComplete, and the button unlocks either through
 * onComplete or straight away in sendInternalHello.
 */
package com.melnetro.worldtalk.utils.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.data.UserinfoWrapInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.retrofit.ApiClient;

import app.net.RxTransformers;
import app.util.ImManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnetro.basecode.util.ToastUtil;

/**
 * Floating panel of the internal tool: sends the typed hello to every friend and every chat
 * partner, each with a translation into that user's language (InternalHelloTool). The recipients'
 * languages come from the friend list first, then from the cached profiles of the conversations.
 */
public class InternalFloatView extends FrameLayout implements InternalHelloTool.OnInternalHelloListener {

    /**
     * Friends are fetched as page 1 of at most 1000 entries. A friend beyond that page is only
     * included if a conversation supplies their language.
     */
    private static final int FRIEND_PAGE_SIZE = 1000;

    EditText inputEdit;
    private TextView sendButton;
    private TextView statusText;
    private ProgressBar progressBar;
    /** talk id -> language of every recipient found so far. */
    private final Map<String, String> languages = new HashMap<>();

    public InternalFloatView(Context context) {
        this(context, null);
    }

    public InternalFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_internal_float_view, this);
        inputEdit = findViewById(R.id.et_internal_float_input);
        sendButton = findViewById(R.id.tv_internal_float_send);
        statusText = findViewById(R.id.tv_internal_float_status);
        progressBar = findViewById(R.id.pb_internal_float);
        sendButton.setOnClickListener(v -> startSending());
        // Starts idle: the button is enabled, the progress bar is gone and the status is empty.
        resetToSend();
    }

    private void startSending() {
        // Blank or whitespace-only input does nothing at all, so no request is made and the button
        // stays enabled.
        if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
            return;
        }
        showSendingState();
        // Cleared before each request so recipients from an earlier send do not carry over into
        // this one.
        languages.clear();
        ApiClient.getService().queryFriendList(FRIEND_PAGE_SIZE, 1, MyApp.getInstance().getAccessToken())
                .compose(RxTransformers.simpleTransformer())
                .subscribe(new UserInfoRequestCallback(this));
    }

    void cacheUserLanguages(UserinfoWrapInfo info) {
        // A null reply or a null user list leaves the map unchanged.
        if (info == null || info.users == null) {
            return;
        }
        for (UserInfo user : info.users) {
            // Users lacking either a talk id or a language are skipped, and a repeated talk id
            // keeps the last language seen.
            if (!TextUtils.isEmpty(user.getTalkId()) && !TextUtils.isEmpty(user.getLanguage())) {
                languages.put(user.getTalkId(), user.getLanguage());
            }
        }
    }

    void loadConversations() {
        // Only one-to-one private conversations are asked for, and the list arrives through
        // ConversationHistoryCallback.
        RongIMClient.getInstance().getConversationList(new ConversationHistoryCallback(this), Conversation.ConversationType.PRIVATE);
    }

    /**
     * Adds the partners of the conversations whose language is known from their cached profile.
     */
    void cacheConversationLanguages(List<Conversation> conversations) {
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            String targetId = conversation.getTargetId();
            // A partner already known from the friend list keeps that language; the cached profile
            // never overrides it.
            if (TextUtils.isEmpty(targetId) || languages.containsKey(targetId)) {
                continue;
            }
            io.rong.imlib.model.UserInfo profile = ImManager.getUserInfo(targetId);
            // A partner with no cached profile, or with no language in its extra info, is left out
            // of the recipients.
            RongUserInfoExtraInfo extra = profile == null ? null : ImManager.parseExtraInfo(profile);
            if (extra != null && !TextUtils.isEmpty(extra.language)) {
                languages.put(targetId, extra.language);
            }
        }
    }

    void sendInternalHello(String text) {
        // With empty text or no recipient of known language, nothing is sent and the panel unlocks
        // at once, without any toast from onComplete.
        if (TextUtils.isEmpty(text) || languages.isEmpty()) {
            resetToSend();
            return;
        }
        // A fresh tool is made for each send, and the sender's own language from MyApp is the
        // source language.
        InternalHelloTool tool = new InternalHelloTool();
        tool.setListener(this);
        tool.addTranslations(languages);
        tool.start(MyApp.getInstance().getUserInfo().getLanguage(), text);
    }

    void showSendingState() {
        sendButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText(R.string.internal_float_sending);
    }

    void resetToSend() {
        sendButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        statusText.setText("");
    }

    @Override
    public void onProgress(int percentage) {
        progressBar.setProgress(percentage);
        // The bar follows the tool's percentage, and the status line shows the same value, e.g.
        // "40%".
        statusText.setText(percentage + "%");
    }

    @Override
    public void onStatus(String status) {
        // An empty status keeps the previous text on screen.
        if (!TextUtils.isEmpty(status)) {
            statusText.setText(status);
        }
    }

    @Override
    public void onComplete(boolean success) {
        resetToSend();
        // The input is cleared only on success, so after a failure the typed hello remains for
        // another try.
        if (success) {
            inputEdit.setText("");
            ToastUtil.showShort(R.string.internal_float_sent);
        } else {
            ToastUtil.showShort(R.string.internal_float_failed);
        }
    }
}
