/*
 * Empty class with no fields or methods; an instance carries meaning only through its type.
 */
package app.chat.event;

public class RechargeLinkClickEvent {
}
