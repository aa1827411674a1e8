/*
 * Immutable event objects that take all their values in the constructor and only read them back
 * through getters. A subscriber therefore sees exactly what the poster passed in.
 */
package com.melnetro.worldtalk.rong;

import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

/**
 * EventBus events posted after IM operations on messages and conversations.
 */
public class RongEvents {

    /**
     * A message was recalled; its content is now the recall notice.
     */
    public static class MessageRecallEvent {
        /**
         * Identifies the local message the event is about.
         */
        private final int messageId;
        /**
         * The content that now stands in place of the recalled message.
         */
        private final RecallNotificationMessage recallNotificationMessage;
        /**
         * Carried so that one event type can report both outcomes of a recall.
         */
        private final boolean recallSuccess;

        public MessageRecallEvent(int messageId, RecallNotificationMessage recallNotificationMessage, boolean recallSuccess) {
            this.messageId = messageId;
            this.recallNotificationMessage = recallNotificationMessage;
            this.recallSuccess = recallSuccess;
        }

        public int getMessageId() {
            return messageId;
        }

        public RecallNotificationMessage getRecallNotificationMessage() {
            return recallNotificationMessage;
        }

        public boolean isRecallSuccess() {
            return recallSuccess;
        }
    }

    /**
     * A conversation was pinned to the top of the list or unpinned.
     */
    public static class ConversationTopEvent {
        /**
         * Type and target id together name the conversation whose pin state changed.
         */
        private final Conversation.ConversationType conversationType;
        private final String targetId;
        /**
         * True when the conversation is now pinned, false when it was unpinned.
         */
        private final boolean top;

        public ConversationTopEvent(Conversation.ConversationType conversationType, String targetId, boolean top) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.top = top;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public boolean isTop() {
            return top;
        }
    }
}
