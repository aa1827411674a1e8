package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Gives the view a hardware layer for the length of an animation and removes it when the animation
 * ends.
 */
public class ViewLayerAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The reference is weak so this listener, which an animator may hold, does not keep the view
     * alive. If the view has been collected, both callbacks do nothing.
     */
    private WeakReference<View> viewRef;

    public ViewLayerAnimatorListener(View view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (viewRef.get() != null) {
            // Going back to LAYER_TYPE_NONE releases the offscreen layer once the animation stops.
            viewRef.get().setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (viewRef.get() != null) {
            viewRef.get().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
