package app.chat.event;

/**
 * Asks screens showing friend state to refresh after a friend was removed. Has no fields; only the type matters.
 */
public class UpdateGlobalUIEvent {
}
