// Stand-in for the Rong Cloud IM SDK (not served): the in-process "server" shared by all clients of this JVM (stores, blacklists, offline queues).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ImHub {

    /** One user's local data: the message store, hidden conversations and blacklist. */
    static final class UserStore {
        final List<Message> messages = new ArrayList<>();
        /** conversation key -> highest message id hidden by removeConversation. */
        final Map<String, Integer> hiddenUpTo = new HashMap<>();
        final Set<String> blacklist = new HashSet<>();
        /** conversation keys pinned with setConversationToTop. */
        final Set<String> topKeys = new HashSet<>();
    }

    static final Object LOCK = new Object();
    private static final Map<String, UserStore> STORES = new HashMap<>();
    private static final Map<String, RongIMClient> ONLINE = new HashMap<>();
    private static final Map<String, List<Message>> PENDING = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static int nextMessageId = 1;
    private static long lastTime;

    private ImHub() {
    }

    static UserStore store(String userId) {
        UserStore store = STORES.get(userId);
        if (store == null) {
            store = new UserStore();
            STORES.put(userId, store);
        }
        return store;
    }

    static int nextId() {
        return nextMessageId++;
    }

    static String newUId() {
        return UUID.randomUUID().toString();
    }

    /** A strictly increasing clock so that messages keep their order. */
    static long now() {
        long time = Math.max(System.currentTimeMillis(), lastTime + 1);
        lastTime = time;
        return time;
    }

    static RongIMClient online(String userId) {
        return ONLINE.get(userId);
    }

    /** Marks the client online for the user; returns the client it replaces (to be kicked), if any. */
    static RongIMClient goOnline(String userId, RongIMClient client) {
        RongIMClient previous = ONLINE.put(userId, client);
        return previous == client ? null : previous;
    }

    static void goOffline(String userId, RongIMClient client) {
        if (ONLINE.get(userId) == client) {
            ONLINE.remove(userId);
        }
    }

    static void queue(String userId, Message message) {
        List<Message> list = PENDING.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            PENDING.put(userId, list);
        }
        list.add(message);
    }

    static List<Message> takePending(String userId) {
        List<Message> list = PENDING.remove(userId);
        return list == null ? new ArrayList<Message>() : list;
    }

    static void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            TYPES.put(tag.value(), type);
        }
    }

    static int flagOf(MessageContent content) {
        if (content == null) {
            return MessageTag.NONE;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED | MessageTag.ISPERSISTED : tag.flag();
    }

    static boolean isPersisted(MessageContent content) {
        return (flagOf(content) & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0;
    }

    static boolean isCounted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISCOUNTED) != 0;
    }

    /**
     * What the receiver gets: the content encoded to bytes and rebuilt by its byte[] constructor
     * (the class registered for the type name, else the sender's class). Falls back to the same
     * object when the content can't be rebuilt.
     */
    static MessageContent transmit(MessageContent content) {
        if (content == null) {
            return null;
        }
        Class<? extends MessageContent> type = content.getClass();
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null && TYPES.containsKey(tag.value())) {
            type = TYPES.get(tag.value());
        }
        try {
            byte[] data = content.encode();
            if (data == null) {
                return content;
            }
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.name()) + "/" + targetId;
    }

    /** A separate Message object with the same fields (the store keeps its own). */
    static Message copy(Message m) {
        Message c = new Message();
        c.setConversationType(m.getConversationType());
        c.setTargetId(m.getTargetId());
        c.setMessageId(m.getMessageId());
        c.setUId(m.getUId());
        c.setMessageDirection(m.getMessageDirection());
        c.setSenderUserId(m.getSenderUserId());
        c.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus() == null ? 0 : m.getReceivedStatus().getFlag()));
        c.setSentStatus(m.getSentStatus());
        c.setReceivedTime(m.getReceivedTime());
        c.setSentTime(m.getSentTime());
        c.setContent(m.getContent());
        c.setObjectName(m.getObjectName());
        c.setExtra(m.getExtra());
        c.setReadReceiptInfo(m.getReadReceiptInfo());
        return c;
    }
}
