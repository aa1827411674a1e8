package app.chat.event;

/**
 * Posted when the IM session ends. Has no fields; only the type matters.
 */
public class ImLogoutEvent {
}
