package app.chat.event;

/**
 * Posted after the custom emotion list was edited (deleted, sorted or added). Has no fields; only the type matters.
 */
public class EmotionChangedEvent {
}
