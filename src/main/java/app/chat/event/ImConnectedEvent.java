package app.chat.event;

/**
 * Posted once the IM connection is up. Has no fields; only the type matters.
 */
public class ImConnectedEvent {
}
