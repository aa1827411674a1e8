package com.melnetro.worldtalk.rong;

import android.content.Context;
import android.net.Uri;

import com.melnetro.worldtalk.retrofit.MessageSummary;

import app.util.ImManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the conversation list: the peer's name, avatar and profile extra (from the IM user
 * cache), plus the summary, time and unread count of the latest message.
 */
public class UIConversation {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri portraitUri;
    private String userExtra;
    private String content;
    private String draft;
    private long time;
    private int unreadCount;
    private boolean top;

    /**
     * Builds a row from a single message, with the unread count and pin flag of its conversation
     * in the IM client. gatherState is kept for the callers' signature; rows are never merged.
     */
    public static UIConversation fromMessage(Context context, Message message, boolean gatherState) {
        UIConversation conversation = new UIConversation();
        conversation.conversationType = message.getConversationType();
        conversation.targetId = message.getTargetId();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        conversation.time = send ? message.getSentTime() : message.getReceivedTime();
        conversation.content = MessageSummary.summarize(message.getContent(), message.getTargetId(), send);
        Conversation source = RongIMClient.getInstance().getConversation(conversation.conversationType, conversation.targetId);
        if (source != null) {
            conversation.unreadCount = source.getUnreadMessageCount();
            conversation.top = source.isTop();
        }
        conversation.applyUserInfo();
        return conversation;
    }

    /**
     * Builds a row from a conversation of the IM client's list.
     */
    public static UIConversation fromConversation(Context context, Conversation source) {
        UIConversation conversation = new UIConversation();
        conversation.conversationType = source.getConversationType();
        conversation.targetId = source.getTargetId();
        conversation.title = source.getConversationTitle();
        conversation.unreadCount = source.getUnreadMessageCount();
        conversation.top = source.isTop();
        MessageContent latest = source.getLatestMessage();
        // In a private conversation the sender is either the peer or this user.
        boolean send = source.getSenderUserId() != null
                && !source.getSenderUserId().equals(source.getTargetId());
        conversation.time = send ? source.getSentTime() : source.getReceivedTime();
        conversation.content = MessageSummary.summarize(latest, source.getTargetId(), send);
        conversation.applyUserInfo();
        return conversation;
    }

    private void applyUserInfo() {
        UserInfo userInfo = ImManager.getUserInfo(targetId);
        if (userInfo != null) {
            ImManager.applyConversationInfo(this, userInfo);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same as getTitle: the name shown in the row.
     */
    public String getName() {
        return title;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    /**
     * Same as getPortraitUri.
     */
    public Uri getAvatar() {
        return portraitUri;
    }

    public String getUserExtra() {
        return userExtra;
    }

    public void setUserExtra(String userExtra) {
        this.userExtra = userExtra;
    }

    /**
     * Same as getUserExtra: the JSON profile extra of the peer.
     */
    public String getExtra() {
        return userExtra;
    }

    public String getContent() {
        return content;
    }

    public String getDraft() {
        return draft;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isSystem() {
        return conversationType == Conversation.ConversationType.SYSTEM;
    }
}
