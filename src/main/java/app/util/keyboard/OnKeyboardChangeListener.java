package app.util.keyboard;

/**
 * Told by KeyboardWatcher when the soft keyboard height changes; 0 means hidden.
 */
public interface OnKeyboardChangeListener {
    /**
     * @param keyboardHeight  height of the keyboard in px, 0 when hidden
     * @param visibleDistance height of the part of the window still visible, in px
     */
    void onKeyboardChange(int keyboardHeight, int visibleDistance);
}
