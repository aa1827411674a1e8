/*
 * Carries no fields; only its type tells subscribers anything.
 */
package app.chat.event;

public class ConversationsClearedEvent {
}
