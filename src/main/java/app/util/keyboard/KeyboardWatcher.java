package app.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window for the soft keyboard: the part of the screen below the visible
 * frame is taken as the keyboard. Reports only changes, after start() and until release().
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private View rootView;
    private OnKeyboardChangeListener listener;
    private int lastHeight = -1;

    public KeyboardWatcher(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (rootView != null || activity.getWindow() == null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = Math.max(0, screenHeight - visible.bottom);
        // Less than a quarter of the screen is the navigation bar, not a keyboard.
        if (keyboardHeight < screenHeight / 4) {
            keyboardHeight = 0;
        }
        if (keyboardHeight == lastHeight) {
            return;
        }
        lastHeight = keyboardHeight;
        if (listener != null) {
            listener.onKeyboardChange(keyboardHeight, visible.height());
        }
    }
}
