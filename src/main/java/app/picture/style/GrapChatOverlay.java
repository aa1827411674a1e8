package app.picture.style;

/**
 * Whether the grab-chat overlay is on screen; an incoming call counts the user as busy while it
 * is (except a grab-chat call).
 */
public class GrapChatOverlay {
    private static final GrapChatOverlay INSTANCE = new GrapChatOverlay();

    private volatile boolean showing;

    private GrapChatOverlay() {
    }

    public static GrapChatOverlay getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
