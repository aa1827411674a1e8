package app.chat.event;

/**
 * Asks the friend list to reload. Has no fields; only the type matters.
 */
public class FriendRefreshEvent {
}
