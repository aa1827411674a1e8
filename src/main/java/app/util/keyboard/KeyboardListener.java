package app.util.keyboard;

/**
 * Keyboard listener that takes the change as onKeyboardChanged(height, visible height).
 */
public interface KeyboardListener extends OnKeyboardChangeListener {

    void onKeyboardChanged(int height, int type);

    @Override
    default void onKeyboardChange(int keyboardHeight, int visibleDistance) {
        onKeyboardChanged(keyboardHeight, visibleDistance);
    }
}
