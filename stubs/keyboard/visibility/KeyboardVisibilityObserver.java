// Stand-in for an unidentified keyboard-visibility library (obfuscated e.j.a.a.c_2): the observer.
package keyboard.visibility;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: after each layout it compares the visible
 * frame with the root view, and when the hidden part at the bottom grows past 15% of the root
 * (keyboard shown) or shrinks back (hidden), tells the listener with the keyboard's height.
 * Built with Builder(activity).setListener(..).setAutoUnregister(..).build()
 * (obfuscated: a(d_2)=setListener, c(boolean)=setAutoUnregister, a()=build).
 */
public class KeyboardVisibilityObserver {

    private final Activity activity;
    private final View rootView;
    private final OnKeyboardVisibilityListener listener;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private boolean visible;

    private KeyboardVisibilityObserver(Builder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.rootView = activity.getWindow().getDecorView().getRootView();
        this.layoutListener = this::check;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (builder.autoUnregister) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        unregister();
                    }
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private void check() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int rootHeight = rootView.getHeight();
        int hidden = Math.max(0, rootHeight - frame.bottom);
        boolean nowVisible = rootHeight > 0 && hidden > rootHeight * 0.15f;
        if (nowVisible != visible) {
            visible = nowVisible;
            if (listener != null) {
                listener.onVisibilityChanged(nowVisible, nowVisible ? hidden : 0);
            }
        }
    }

    public boolean isKeyboardVisible() {
        return visible;
    }

    /** Stops watching. */
    public void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (lifecycleCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    public static class Builder {
        private final Activity activity;
        private OnKeyboardVisibilityListener listener;
        private boolean autoUnregister;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(OnKeyboardVisibilityListener listener) {
            this.listener = listener;
            return this;
        }

        /** Stop watching by itself when the activity is destroyed. */
        public Builder setAutoUnregister(boolean autoUnregister) {
            this.autoUnregister = autoUnregister;
            return this;
        }

        public KeyboardVisibilityObserver build() {
            return new KeyboardVisibilityObserver(this);
        }
    }
}
