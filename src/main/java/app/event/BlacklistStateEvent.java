package app.event;

/**
 * Posted when the blacklist state between the user and a chat partner changed; isBlack tells
 * whether the partner has blacklisted the user (false when only a refresh is asked for).
 */
public class BlacklistStateEvent {
    public final boolean isBlack;

    public BlacklistStateEvent() {
        this(false);
    }

    public BlacklistStateEvent(boolean isBlack) {
        this.isBlack = isBlack;
    }
}
