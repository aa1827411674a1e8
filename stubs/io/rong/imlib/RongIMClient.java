// Stand-in for the Rong Cloud IM SDK (not served): in-memory IM client; connect, send/receive, history, conversations, unread, blacklist, online state.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserOnlineStatusInfo;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages travel through an in-process hub: a message sent to a user whose client is connected in
 * this JVM reaches that client's receive listener; otherwise it waits until that user connects.
 * The token is "userId:anything" (the text before the first ':' is the user id). Callbacks run on
 * the main looper.
 */
public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by the receiver's blacklist"),
        APP_NOT_CONNECT(33001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MEDIA_EXCEPTION(34011, "media upload failed");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow. */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    private static RongIMClient instance;

    private String userId;
    private boolean connected;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;

    /** A further client of this JVM (tests: the other side of a conversation). The app uses getInstance(). */
    public RongIMClient() {
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /** The hub lives in this process; the app key names the folder of the local databases. */
    public static void init(Context context, String appKey) {
        LocalStorage.init(context, appKey);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (ImHub.LOCK) {
            ImHub.register(type);
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        getInstance().connectClient(token, callback);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        getInstance().receiveListener = listener;
    }

    /** Receive listener of this client (for clients made with the constructor). */
    public void setClientReceiveListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Connects this client as the user named by the token; delivers what waited for that user. */
    public void connectClient(String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        int colon = token.indexOf(':');
        final String id = colon >= 0 ? token.substring(0, colon) : token;
        final RongIMClient kicked;
        final List<Message> pending;
        synchronized (ImHub.LOCK) {
            if (connected && userId != null && !userId.equals(id)) {
                ImHub.goOffline(userId, this);
            }
            userId = id;
            connected = true;
            ImHub.store(id);
            kicked = ImHub.goOnline(id, this);
            if (kicked != null) {
                kicked.connected = false;
            }
            pending = ImHub.takePending(id);
        }
        LocalStorage.open(id);
        if (kicked != null) {
            kicked.notifyStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
        });
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            if (callback != null) {
                callback.onSuccess(id);
            }
        });
        for (int i = 0; i < pending.size(); i++) {
            deliver(pending.get(i), pending.size() - 1 - i);
        }
    }

    /** Goes offline but keeps the local data open; messages for this user wait until the next connect. */
    public void disconnect() {
        dropConnection(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /**
     * Test hook only (no app code calls it): the link ends as disconnect ends it, reported with the
     * service's reason (NETWORK_UNAVAILABLE, TOKEN_INCORRECT, CONN_USER_BLOCKED).
     */
    public void dropConnection(ConnectionStatusListener.ConnectionStatus reason) {
        synchronized (ImHub.LOCK) {
            if (!connected) {
                return;
            }
            connected = false;
            ImHub.goOffline(userId, this);
        }
        notifyStatus(reason);
    }

    /** Goes offline and closes the local data of the user. */
    public void logout() {
        boolean wasConnected;
        synchronized (ImHub.LOCK) {
            wasConnected = connected;
            if (connected) {
                ImHub.goOffline(userId, this);
            }
            connected = false;
            userId = null;
        }
        if (wasConnected) {
            notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        }
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Server time minus local time; the hub runs on the local clock. */
    public long getDeltaTime() {
        return 0L;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message stored = attach(message);
        if (stored == null) {
            failParameter(message, callback);
            return;
        }
        if (callback != null) {
            final Message attached = ImHub.copy(stored);
            post(() -> callback.onAttached(attached));
        }
        transmit(stored, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** Sends a picture; there is no file cloud here, so the picture's address stays its local file. */
    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, final SendImageMessageCallback callback) {
        Message stored = attach(Message.obtain(targetId, type, content));
        if (stored == null) {
            if (callback != null) {
                final Message failed = Message.obtain(targetId, type, content);
                post(() -> callback.onError(failed, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        useLocalFileAsUrl(stored.getContent());
        if (callback != null) {
            final Message attached = ImHub.copy(stored);
            post(() -> {
                callback.onAttached(attached);
                // Progress is reported once, at 100, in the same posted task as onAttached,
                // because nothing is uploaded here. The real SDK reports progress in steps while
                // it uploads the picture to its file service.
                callback.onProgress(attached, 100);
            });
        }
        transmit(stored, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    /** Sends a media message; there is no file cloud here, so the media address stays its local file. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        Message stored = attach(message);
        if (stored == null) {
            failParameter(message, callback);
            return;
        }
        useLocalFileAsUrl(stored.getContent());
        if (callback != null) {
            final Message attached = ImHub.copy(stored);
            post(() -> {
                callback.onAttached(attached);
                // As with pictures, progress is reported only once, at 100, without any upload.
                // The real SDK reports progress in steps as the media file goes up.
                callback.onProgress(attached, 100);
            });
        }
        transmit(stored, callback);
    }

    /** Sends a media message whose file the app uploads itself through the uploader it is given. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 final IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        final Message stored = attach(message);
        if (stored == null) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        final IRongCallback.ISendMessageCallback result = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        };
        IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader() {
            private boolean done;

            @Override
            public void update(int progress) {
                if (callback != null && !done) {
                    final Message m = snapshot(stored);
                    post(() -> callback.onProgress(m, progress));
                }
            }

            @Override
            public void success(Uri uploadedUri) {
                if (done) {
                    return;
                }
                done = true;
                synchronized (ImHub.LOCK) {
                    if (stored.getContent() instanceof MediaMessageContent) {
                        ((MediaMessageContent) stored.getContent()).setMediaUrl(uploadedUri);
                    }
                }
                transmit(stored, result);
            }

            @Override
            public void error() {
                if (done) {
                    return;
                }
                done = true;
                markFailed(stored, ErrorCode.RC_MEDIA_EXCEPTION, result);
            }

            @Override
            public void cancel() {
                if (done) {
                    return;
                }
                done = true;
                synchronized (ImHub.LOCK) {
                    stored.setSentStatus(Message.SentStatus.CANCELED);
                }
                if (callback != null) {
                    final Message m = snapshot(stored);
                    post(() -> callback.onCanceled(m));
                }
            }
        };
        if (callback != null) {
            final Message attached = ImHub.copy(stored);
            post(() -> callback.onAttached(attached, uploader));
        }
    }

    public void recallMessage(Message message, String pushContent, final ResultCallback<RecallNotificationMessage> callback) {
        final RecallNotificationMessage notice;
        synchronized (ImHub.LOCK) {
            Message stored = message == null ? null : findOwn(message.getMessageId());
            if (stored == null || !connected) {
                notice = null;
            } else {
                notice = new RecallNotificationMessage(userId, ImHub.now(), stored.getObjectName());
                stored.setContent(notice);
                replaceAtPeer(stored, notice);
            }
        }
        if (callback != null) {
            if (notice == null) {
                post(() -> callback.onError(connected ? ErrorCode.PARAMETER_ERROR : ErrorCode.APP_NOT_CONNECT));
            } else {
                post(() -> callback.onSuccess(notice));
            }
        }
    }

    // ---- local store ----

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, 0L, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null && !TextUtils.isEmpty(targetId)) {
                Message m = Message.obtain(targetId, type, content);
                m.setMessageDirection(Message.MessageDirection.SEND);
                m.setSenderUserId(userId);
                m.setSentStatus(sentStatus);
                m.setReceivedStatus(new Message.ReceivedStatus(0));
                m.setSentTime(sentTime > 0 ? sentTime : ImHub.now());
                m.setUId(ImHub.newUId());
                result = ImHub.copy(store(m));
            }
        }
        answer(callback, result);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, 0L, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null && !TextUtils.isEmpty(targetId)) {
                Message m = Message.obtain(targetId, type, content);
                m.setMessageDirection(Message.MessageDirection.RECEIVE);
                m.setSenderUserId(senderUserId);
                m.setSentStatus(Message.SentStatus.RECEIVED);
                m.setReceivedStatus(new Message.ReceivedStatus(receivedStatus == null ? 0 : receivedStatus.getFlag()));
                long time = ImHub.now();
                m.setSentTime(sentTime > 0 ? sentTime : time);
                m.setReceivedTime(time);
                m.setUId(ImHub.newUId());
                result = ImHub.copy(store(m));
            }
        }
        answer(callback, result);
    }

    /** Older messages of a conversation, newest first: those before oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        boolean ok;
        synchronized (ImHub.LOCK) {
            ok = userId != null;
            if (ok) {
                List<Message> all = conversationMessages(type, targetId);
                long before = Long.MAX_VALUE;
                if (oldestMessageId > 0) {
                    Message oldest = findOwn(oldestMessageId);
                    before = oldest == null ? Long.MAX_VALUE : oldest.getSentTime();
                }
                for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = all.get(i);
                    if (oldestMessageId > 0 && (m.getSentTime() > before
                            || (m.getSentTime() == before && m.getMessageId() >= oldestMessageId))) {
                        continue;
                    }
                    result.add(ImHub.copy(m));
                }
            }
        }
        if (callback != null) {
            if (ok) {
                post(() -> callback.onSuccess(result));
            } else {
                post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            }
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null && messageIds != null) {
                List<Integer> ids = new ArrayList<>();
                for (int id : messageIds) {
                    ids.add(id);
                }
                Iterator<Message> it = ImHub.store(userId).messages.iterator();
                while (it.hasNext()) {
                    Message m = it.next();
                    if (ids.contains(m.getMessageId())) {
                        it.remove();
                        LocalStorage.forget(userId, m.getUId());
                    }
                }
                result = Boolean.TRUE;
            }
        }
        answer(callback, result);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clearMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                List<Message> removed = conversationMessages(type, targetId);
                ImHub.store(userId).messages.removeAll(removed);
                for (Message m : removed) {
                    LocalStorage.forget(userId, m.getUId());
                }
                result = Boolean.TRUE;
            }
        }
        answer(callback, result);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                for (Message m : conversationMessages(type, targetId)) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        m.getReceivedStatus().setRead();
                    }
                }
                result = Boolean.TRUE;
            }
        }
        answer(callback, result);
    }

    /** Takes the conversation off the list (its messages stay) until a newer message comes. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                int highest = 0;
                for (Message m : conversationMessages(type, targetId)) {
                    highest = Math.max(highest, m.getMessageId());
                }
                ImHub.store(userId).hiddenUpTo.put(ImHub.key(type, targetId), highest);
                result = Boolean.TRUE;
            }
        }
        answer(callback, result);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                Message m = findOwn(messageId);
                if (m != null) {
                    m.setExtra(extra);
                }
                result = m != null;
            }
        }
        answer(callback, result);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                Message m = findOwn(messageId);
                if (m != null && receivedStatus != null) {
                    m.setReceivedStatus(new Message.ReceivedStatus(receivedStatus.getFlag()));
                }
                result = m != null;
            }
        }
        answer(callback, result);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null && message != null) {
                Message m = findOwn(message.getMessageId());
                if (m != null) {
                    m.setSentStatus(message.getSentStatus());
                }
                result = m != null;
            }
        }
        answer(callback, result);
    }

    // ---- conversations ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        getConversationListByPage(callback, 0L, Integer.MAX_VALUE, types);
    }

    /** Conversations newest first; timeStamp 0 starts at the newest, else those whose last message is older. */
    public void getConversationListByPage(final ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        final List<Conversation> result = new ArrayList<>();
        boolean ok;
        synchronized (ImHub.LOCK) {
            ok = userId != null;
            if (ok) {
                for (Conversation c : conversations(types)) {
                    if (result.size() >= count) {
                        break;
                    }
                    if (timeStamp <= 0 || c.getSentTime() < timeStamp) {
                        result.add(c);
                    }
                }
            }
        }
        if (callback != null) {
            if (ok) {
                post(() -> callback.onSuccess(result));
            } else {
                post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            }
        }
    }

    /** The pinned conversations of the given types, newest first. */
    public void getTopConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                result = new ArrayList<>();
                for (Conversation c : conversations(types)) {
                    if (c.isTop()) {
                        result.add(c);
                    }
                }
            }
        }
        answer(callback, result);
    }

    /** One conversation of the connected user (its pin flag and unread count), or null. */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                for (Conversation c : conversations(type)) {
                    if (TextUtils.equals(c.getTargetId(), targetId)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** Pins a conversation (pinned ones come first in the conversation list) or unpins it. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        Boolean result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null && !TextUtils.isEmpty(targetId)) {
                if (isTop) {
                    ImHub.store(userId).topKeys.add(ImHub.key(type, targetId));
                } else {
                    ImHub.store(userId).topKeys.remove(ImHub.key(type, targetId));
                }
                result = Boolean.TRUE;
            }
        }
        answer(callback, result);
    }

    // ---- online state ----

    /** Whether a client of the user is connected to the hub now. */
    public void getUserOnlineStatus(String targetId, final IRongCallback.IGetUserOnlineStatusCallback callback) {
        final boolean ok;
        final ArrayList<UserOnlineStatusInfo> result;
        synchronized (ImHub.LOCK) {
            ok = userId != null;
            // Online state here means only that some client of targetId is connected in this
            // process. The result is either one UserOnlineStatusInfo built with its no-argument
            // constructor, with no platform or status filled in, or null. The real SDK instead
            // asks its service for the user's online state.
            result = ImHub.online(targetId) == null ? null : new ArrayList<>(Collections.singletonList(new UserOnlineStatusInfo()));
        }
        post(() -> {
            if (ok) {
                callback.onSuccess(result);
            } else {
                callback.onError(ErrorCode.APP_NOT_CONNECT.getValue());
            }
        });
    }

    // ---- blacklist ----

    /** Blocks a user: that user's messages to this one are rejected with REJECTED_BY_BLACKLIST. */
    public void addToBlacklist(String blockedUserId, OperationCallback callback) {
        changeBlacklist(blockedUserId, true, callback);
    }

    public void removeFromBlacklist(String blockedUserId, OperationCallback callback) {
        changeBlacklist(blockedUserId, false, callback);
    }

    public void getBlacklistStatus(String otherUserId, ResultCallback<BlacklistStatus> callback) {
        BlacklistStatus result = null;
        synchronized (ImHub.LOCK) {
            if (userId != null) {
                result = ImHub.store(userId).blacklist.contains(otherUserId)
                        ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
            }
        }
        answer(callback, result);
    }

    private void changeBlacklist(String otherUserId, boolean add, final OperationCallback callback) {
        boolean ok;
        synchronized (ImHub.LOCK) {
            ok = userId != null && !TextUtils.isEmpty(otherUserId);
            if (ok) {
                if (add) {
                    ImHub.store(userId).blacklist.add(otherUserId);
                } else {
                    ImHub.store(userId).blacklist.remove(otherUserId);
                }
            }
        }
        if (callback != null) {
            if (ok) {
                post(callback::onSuccess);
            } else {
                post(() -> callback.onError(userId == null ? ErrorCode.APP_NOT_CONNECT : ErrorCode.PARAMETER_ERROR));
            }
        }
    }

    // ---- internals ----

    /**
     * Stores an outgoing message as SENDING (or takes the stored one back when the message was
     * inserted before and is now being sent). Returns null for a message without target or content.
     */
    private Message attach(Message message) {
        if (message == null || TextUtils.isEmpty(message.getTargetId()) || message.getContent() == null) {
            return null;
        }
        synchronized (ImHub.LOCK) {
            String sender = userId == null ? "" : userId;
            Message stored = message.getMessageId() > 0 && userId != null ? findOwn(message.getMessageId()) : null;
            if (stored == null) {
                stored = Message.obtain(message.getTargetId(),
                        message.getConversationType() == null ? Conversation.ConversationType.PRIVATE : message.getConversationType(),
                        message.getContent());
                stored.setExtra(message.getExtra());
                stored.setUId(ImHub.newUId());
                stored.setReceivedStatus(new Message.ReceivedStatus(0));
                stored.setMessageDirection(Message.MessageDirection.SEND);
                stored.setSenderUserId(sender);
                stored.setSentStatus(Message.SentStatus.SENDING);
                stored.setSentTime(ImHub.now());
                if (userId != null) {
                    stored = store(stored);
                } else {
                    stored.setMessageId(ImHub.nextId());
                }
            } else {
                stored.setContent(message.getContent());
                stored.setSentStatus(Message.SentStatus.SENDING);
            }
            return stored;
        }
    }

    /** Hands the message to the hub: rejected by the receiver's blacklist, or queued/delivered to the receiver. */
    private void transmit(Message stored, final IRongCallback.ISendMessageCallback callback) {
        final Message peerCopy;
        final RongIMClient peer;
        ErrorCode error = null;
        synchronized (ImHub.LOCK) {
            if (!connected || userId == null) {
                error = ErrorCode.APP_NOT_CONNECT;
            } else if (ImHub.store(stored.getTargetId()).blacklist.contains(userId)) {
                error = ErrorCode.REJECTED_BY_BLACKLIST;
            }
            if (error != null) {
                peerCopy = null;
                peer = null;
            } else {
                stored.setSentStatus(Message.SentStatus.SENT);
                stored.setSentTime(ImHub.now());
                peerCopy = receivedCopy(stored);
                String receiver = stored.getTargetId();
                peer = receiver.equals(userId) ? null : ImHub.online(receiver);
                if (ImHub.isPersisted(stored.getContent())) {
                    LocalStorage.keep(userId, stored);
                }
                if (peerCopy != null && !receiver.equals(userId)) {
                    if (ImHub.isPersisted(peerCopy.getContent())) {
                        ImHub.store(receiver).messages.add(peerCopy);
                        LocalStorage.keep(receiver, peerCopy);
                    }
                    if (peer == null) {
                        ImHub.queue(receiver, peerCopy);
                    }
                }
            }
        }
        if (error != null) {
            markFailed(stored, error, callback);
            return;
        }
        if (callback != null) {
            final Message sent = snapshot(stored);
            post(() -> callback.onSuccess(sent));
        }
        if (peer != null && peerCopy != null) {
            peer.deliver(peerCopy, 0);
        }
    }

    private void markFailed(Message stored, final ErrorCode error, final IRongCallback.ISendMessageCallback callback) {
        final Message failed;
        synchronized (ImHub.LOCK) {
            stored.setSentStatus(Message.SentStatus.FAILED);
            failed = ImHub.copy(stored);
        }
        if (callback != null) {
            post(() -> callback.onError(failed, error));
        }
    }

    private void failParameter(final Message message, final IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
        }
    }

    /** The receiver's own message: content rebuilt from its bytes, direction RECEIVE, unread. */
    private Message receivedCopy(Message sent) {
        Message m = new Message();
        m.setConversationType(sent.getConversationType());
        m.setTargetId(sent.getSenderUserId());
        m.setSenderUserId(sent.getSenderUserId());
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setContent(ImHub.transmit(sent.getContent()));
        m.setSentStatus(Message.SentStatus.SENT);
        m.setReceivedStatus(new Message.ReceivedStatus(0));
        m.setSentTime(sent.getSentTime());
        m.setReceivedTime(ImHub.now());
        m.setUId(sent.getUId());
        m.setMessageId(ImHub.nextId());
        return m;
    }

    /** Gives a received message to this client's listener. */
    private void deliver(Message received, final int left) {
        final Message m;
        synchronized (ImHub.LOCK) {
            m = ImHub.copy(received);
        }
        post(() -> {
            OnReceiveMessageListener listener = receiveListener;
            if (listener != null) {
                listener.onReceived(m, left);
            }
        });
    }

    /** Puts the recall notice in place of the same message (same UId) at the receiver. */
    private void replaceAtPeer(Message own, RecallNotificationMessage notice) {
        for (Message m : ImHub.store(own.getTargetId()).messages) {
            if (own.getUId() != null && own.getUId().equals(m.getUId())) {
                m.setContent(ImHub.transmit(notice));
            }
        }
    }

    private Message store(Message m) {
        m.setMessageId(ImHub.nextId());
        if (ImHub.isPersisted(m.getContent())) {
            ImHub.store(userId).messages.add(m);
        }
        return m;
    }

    private Message findOwn(int messageId) {
        if (userId == null) {
            return null;
        }
        for (Message m : ImHub.store(userId).messages) {
            if (m.getMessageId() == messageId) {
                return m;
            }
        }
        return null;
    }

    private List<Message> conversationMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : ImHub.store(userId).messages) {
            if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) {
                list.add(m);
            }
        }
        Collections.sort(list, (a, b) -> a.getSentTime() != b.getSentTime()
                ? Long.compare(a.getSentTime(), b.getSentTime()) : Integer.compare(a.getMessageId(), b.getMessageId()));
        return list;
    }

    private List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        ImHub.UserStore store = ImHub.store(userId);
        Map<String, Conversation> byKey = new LinkedHashMap<>();
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message m : store.messages) {
            if (wanted != null && !wanted.contains(m.getConversationType())) {
                continue;
            }
            String key = ImHub.key(m.getConversationType(), m.getTargetId());
            Conversation c = byKey.get(key);
            if (c == null) {
                c = new Conversation();
                c.setConversationType(m.getConversationType());
                c.setTargetId(m.getTargetId());
                byKey.put(key, c);
            }
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && ImHub.isCounted(m.getContent())
                    && !m.getReceivedStatus().isRead()) {
                c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
            Message last = latest.get(key);
            if (last == null || m.getSentTime() > last.getSentTime()
                    || (m.getSentTime() == last.getSentTime() && m.getMessageId() > last.getMessageId())) {
                latest.put(key, m);
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : byKey.entrySet()) {
            Message last = latest.get(entry.getKey());
            Integer hidden = store.hiddenUpTo.get(entry.getKey());
            if (hidden != null && last.getMessageId() <= hidden) {
                continue;
            }
            Conversation c = entry.getValue();
            c.setTop(store.topKeys.contains(entry.getKey()));
            c.setLatestMessage(last.getContent());
            c.setObjectName(last.getObjectName());
            c.setSenderUserId(last.getSenderUserId());
            c.setSentStatus(last.getSentStatus());
            c.setReceivedStatus(new Message.ReceivedStatus(last.getReceivedStatus().getFlag()));
            c.setSentTime(last.getSentTime());
            c.setReceivedTime(last.getReceivedTime());
            result.add(c);
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    private Message snapshot(Message stored) {
        synchronized (ImHub.LOCK) {
            return ImHub.copy(stored);
        }
    }

    private static void useLocalFileAsUrl(MessageContent content) {
        if (content instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) content;
            if (media.getMediaUrl() == null) {
                media.setMediaUrl(content instanceof ImageMessage && media.getLocalPath() == null
                        ? ((ImageMessage) content).getThumUri() : media.getLocalPath());
            }
        }
    }

    private <T> void answer(final ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
        } else {
            post(() -> callback.onSuccess(result));
        }
    }

    private void notifyStatus(final ConnectionStatusListener.ConnectionStatus status) {
        post(() -> {
            ConnectionStatusListener listener = statusListener;
            if (listener != null) {
                listener.onChanged(status);
            }
        });
    }

    private static void post(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }
}
