// Stand-in for an unidentified keyboard-visibility library (obfuscated e.j.a.a.b.a.d_2): its listener.
package keyboard.visibility;

public interface OnKeyboardVisibilityListener {
    /** The soft keyboard was shown or hidden; keyboardHeight is 0 when hidden. */
    void onVisibilityChanged(boolean visible, int keyboardHeight);
}
