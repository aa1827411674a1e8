/*
 * Attaches a Behavior to a view by casting its layout params, so the view must already carry
 * CoordinatorLayout params; other params fail the cast.
 */
package app.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 为CoordinatorLayout中的View设置Behavior
 */
public class CoordinatorBehaviorHelper {
    @SuppressWarnings("All")
    public static void setBehavior(View view, CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) view.getLayoutParams());
        params.setBehavior(behavior);
    }
}
