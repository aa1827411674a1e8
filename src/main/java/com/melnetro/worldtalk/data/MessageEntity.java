/*
 * Wraps a Rong IM Message for a multi-type chat list and decides which side each message is drawn
 * on. The constructor and updateMessage both run initMessageEntity. That method stores the
 * message, copies its id and picks start or end from the direction. initCenterMessage then moves
 * system-style contents to the center, and getItemType hands that choice to the list. The
 * remaining public fields are per-row UI state that the wrapped message does not carry. The is/get
 * helpers read status and text straight from the current message.
 */
package com.melnetro.worldtalk.data;

import android.util.Log;

import com.melnetro.worldtalk.rong.RongIMCustomMessage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

/**
 * 对message的封装，用于实现消息排列本地显示隐藏和本地创建不同类型的消息
 */
public class MessageEntity implements MultiItemEntity {
    /**
     * 排列方式：TYPE_END / TYPE_CENTER / TYPE_START
     */
    public int mType;

    /**
     * TYPE_END is 0, the default value of mType; a sent message that no centering rule matches
     * is set to TYPE_END.
     */
    public static final int TYPE_END = 0;
    /**
     * TYPE_CENTER is set only by initCenterMessage, after the direction rule has already chosen
     * start or end.
     */
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_START = 2;

    /**
     * 是否正在播放语音
     */
    public boolean isPlaying;
    /**
     * 语音时长是否足够
     */
    public boolean isDurationEnough;
    /**
     * 进度
     */
    public int mProgress;
    /**
     * 消息ID
     */
    public int mMessageId;
    /**
     * 是否正在翻译
     */
    public boolean isTranslating;
    /**
     * 是否敏感词
     */
    public boolean isSensitiveWords;
    /**
     * 核心字段：融云Message对象
     */
    public Message mMessage;
    /**
     * Changed only through setLocalPay; like the other flags here, it is not reset when
     * updateMessage swaps in a new message.
     */
    public boolean isLocalPay;

    public MessageEntity(Message message) {
        initMessageEntity(message);
    }

    /**
     * Re-runs the same setup on a new message. mMessage, mMessageId and mType are replaced, while
     * isPlaying, mProgress, isTranslating and the other flags keep their values.
     */
    public void updateMessage(Message message) {
        initMessageEntity(message);
    }

    /**
     * A null message still replaces mMessage, but mMessageId and mType keep their old values (0
     * and TYPE_END on a fresh entity), and only an error is logged.
     */
    private void initMessageEntity(Message message) {
        this.mMessage = message;
        if (mMessage != null) {
            this.mMessageId = mMessage.getMessageId();

            // RECEIVE sets TYPE_START; any other direction sets TYPE_END.
            if (mMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                mType = TYPE_START;
            } else {
                mType = TYPE_END;
            }

            initCenterMessage();

        } else {
            Log.e("MessageEntity", "Message is null.");
        }

    }

    /**
     * Runs after the direction rule, so a match overrides it, and an unmatched custom type keeps
     * start or end. Example: a received MATCH_SUCCESS first gets TYPE_START (2), then TYPE_CENTER
     * (1). NEW_FRIEND alone also requires isSelf, so a received one stays at TYPE_START. A recall
     * notice is centered whatever its direction.
     */
    private void initCenterMessage() {
        if (mMessage.getContent() instanceof RongIMCustomMessage) {
            RongIMCustomMessage customMessage = (RongIMCustomMessage) mMessage.getContent();
            // Each check calls equals on the enum name, so a null type matches nothing and leaves
            // mType unchanged.
            String typeName = customMessage.getType();

            // 自己发出的新朋友消息
            if (isSelf() && RongIMCustomMessage.Type.NEW_FRIEND.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            // 配对成功
            if (RongIMCustomMessage.Type.MATCH_SUCCESS.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            // 被拉黑
            if (RongIMCustomMessage.Type.BE_BLOCKED.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.RECHARGE_CHAT_TIPS.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.VIDEO_AUDIO_CHAT_CONSUME.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.EMOTION_CHAT.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.ADD_FRIEND_TIPS.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.SENSITIVE_WORDS.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

            if (RongIMCustomMessage.Type.ADD_WARNING_TIPS.toString().equals(typeName)) {
                mType = TYPE_CENTER;
                return;
            }

        } else if (mMessage.getContent() instanceof RecallNotificationMessage) {
            // 撤回
            mType = TYPE_CENTER;
        }
    }

    /**
     * 列表中使用的item类型，即排列方式
     */
    @Override
    public int getItemType() {
        return mType;
    }

    /**
     * Reads mMessage without the null check the helpers below use, so it needs an entity built
     * from a non-null message.
     */
    public long getShowTime() {
        return mMessage.getSentTime();
    }

    public boolean isLocalPay() {
        return isLocalPay;
    }

    public void setLocalPay(boolean localPay) {
        isLocalPay = localPay;
    }

    public boolean isSelf() {
        return mMessage != null && mMessage.getMessageDirection() == Message.MessageDirection.SEND;
    }

    public boolean isSending() {
        return mMessage != null && mMessage.getSentStatus() == Message.SentStatus.SENDING;
    }

    public boolean isSentFailed() {
        return mMessage != null && mMessage.getSentStatus() == Message.SentStatus.FAILED;
    }

    public boolean isTextMessage() {
        return mMessage != null && mMessage.getContent() instanceof TextMessage;
    }

    /**
     * Returns null both when no message is wrapped and when the content is not a TextMessage.
     */
    public String getText() {
        return isTextMessage() ? ((TextMessage) mMessage.getContent()).getContent() : null;
    }
}
