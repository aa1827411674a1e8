package app.picture.style.event;

/**
 * A share to a platform has started.
 */
public class ShareStartEvent extends app.chat.event.PanShareStartEvent {
}
