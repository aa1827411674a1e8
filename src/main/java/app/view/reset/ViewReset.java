/*
 * Returns a view's alpha, scale, translation and rotation to their identity values and recenters
 * its pivot.
 */
package app.view.reset;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewReset {
    /**
     * 重置view的属性
     */
    public static void resetView(View view) {
        view.setAlpha(1f);
        view.setScaleY(1f);
        view.setScaleX(1f);
        view.setTranslationY(0f);
        view.setTranslationX(0f);
        view.setRotation(0f);
        view.setRotationY(0f);
        view.setRotationX(0f);
        // Integer division: a height of 101 gives pivot 50.
        view.setPivotY(view.getMeasuredHeight() / 2);
        view.setPivotX(view.getMeasuredWidth() / 2);
        // Clears the interpolator and start delay left on the view's animator.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0);
    }
}
