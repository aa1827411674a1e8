/*
 * Pairs a Rong Message with per-row view state for a chat list. The accessors for message fields
 * forward to the wrapped object at call time, so they change that shared Message and throw if it
 * is null. Flags such as loaded, pending, flagged, deleted and selected live only in the wrapper.
 * Instances come from wrap, which sets the message and clears selected.
 */
package com.melnetro.worldtalk.rong;

import android.text.SpannableStringBuilder;

import io.rong.imlib.cs.CustomServiceConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class MessageWrapper {
    /**
     * Public and also assigned by setMessage and wrap. Every forwarding accessor reads this field
     * when called, so replacing it changes what they report.
     */
    public Message message;
    private int position;
    private boolean loaded;
    private boolean pending;
    private boolean flagged;
    private boolean deleted = false;
    private UserInfo userInfo;
    private SpannableStringBuilder styledText;
    /**
     * Starts true, so a new wrapper shows its time until setShowTime(false) is called.
     */
    private boolean showTime = true;
    private CustomServiceConfig serviceConfig;
    public boolean selected;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Only the reference changes. A styledText cached from the previous message is kept and still
     * returned by getStyledText.
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    public CustomServiceConfig getServiceConfig() {
        return this.serviceConfig;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public Message getMessage() {
        return this.message;
    }

    public String getObjectName() {
        return this.message.getObjectName();
    }

    public int getPosition() {
        return this.position;
    }

    public Message.MessageDirection getMessageDirection() {
        return this.message.getMessageDirection();
    }

    public int getMessageId() {
        return this.message.getMessageId();
    }

    public ReadReceiptInfo getReadReceiptInfo() {
        return this.message.getReadReceiptInfo();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return this.message.getReceivedStatus();
    }

    public long getReceivedTime() {
        return this.message.getReceivedTime();
    }

    public String getSenderUserId() {
        return this.message.getSenderUserId();
    }

    public Message.SentStatus getSentStatus() {
        return this.message.getSentStatus();
    }

    public long getSentTime() {
        return this.message.getSentTime();
    }

    public String getTargetId() {
        return this.message.getTargetId();
    }

    /**
     * Builds and caches styled text lazily, and only for a TextMessage with non-null content. For
     * any other content it returns null and checks again on the next call. Once cached, later
     * content changes made through setContent are not reflected.
     */
    public SpannableStringBuilder getStyledText() {
        if (this.styledText == null) {
            MessageContent content = this.message.getContent();
            if (content instanceof TextMessage) {
                TextMessage text = (TextMessage) content;
                if (text.getContent() != null) {
                    this.setStyledText(new SpannableStringBuilder(text.getContent()));
                }
            }
        }
        return this.styledText;
    }

    public String getUId() {
        return this.message.getUId();
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isPending() {
        return this.pending;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.message.setReceivedStatus(receivedStatus);
    }

    public void setSentTime(long sentTime) {
        this.message.setSentTime(sentTime);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public String getExtra() {
        return this.message.getExtra();
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.message.setSentStatus(sentStatus);
    }

    public void setSenderUserId(String senderUserId) {
        this.message.setSenderUserId(senderUserId);
    }

    public void setReceivedTime(long receivedTime) {
        this.message.setReceivedTime(receivedTime);
    }

    public Conversation.ConversationType getConversationType() {
        return this.message.getConversationType();
    }

    public void setContent(MessageContent messageContent) {
        this.message.setContent(messageContent);
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setExtra(String extra) {
        this.message.setExtra(extra);
    }

    public void setServiceConfig(CustomServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public MessageContent getContent() {
        return this.message.getContent();
    }

    /**
     * The default constructor leaves loaded, pending, flagged and deleted false, position 0 and
     * showTime true. Setting selected to false repeats its default.
     */
    public static MessageWrapper wrap(Message message) {
        MessageWrapper wrapper = new MessageWrapper();
        wrapper.message = message;
        wrapper.selected = false;
        return wrapper;
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        this.message.setReadReceiptInfo(readReceiptInfo);
    }

    public void setStyledText(SpannableStringBuilder styledText) {
        this.styledText = styledText;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Stores the user only when it matches the sender. If the user, message and sender id are
        // all non-null and the ids differ, the previous userInfo is kept; for example, sender "a"
        // with user "b" is ignored. If any of them is null the value is stored as given, so
        // passing null clears it.
        if (userInfo != null && this.message != null && this.message.getSenderUserId() != null) {
            if (this.message.getSenderUserId().equals(userInfo.getUserId())) {
                this.userInfo = userInfo;
            }
        } else {
            this.userInfo = userInfo;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
