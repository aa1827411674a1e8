package app.chat.event;

/**
 * A friend relation changed: talkId is the friend concerned, userId the account that made the
 * change. remarkChanged is true when only the friend's remark changed and the friend stays.
 */
public class FriendDeletedEvent {

    public String userId;
    public String talkId;
    public boolean remarkChanged;

    public FriendDeletedEvent(String userId, String talkId) {
        this(userId, talkId, false);
    }

    public FriendDeletedEvent(String userId, String talkId, boolean remarkChanged) {
        this.userId = userId;
        this.talkId = talkId;
        this.remarkChanged = remarkChanged;
    }
}
