/*
 * RecyclerView adapter wrapper whose item animation slides each view up from one third of the
 * screen width below its place, while it grows from zero size and its alpha rises from 0.5 to 1.
 * getAnimators returns a single ObjectAnimator that drives all four properties through four
 * keyframes each, with a ViewLayerAnimatorListener attached.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;

public class SlideInBottomAnimationAdapter extends WrapperAnimationAdapter {
    private float slideOffset;

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
        // On a screen 1080 px wide, the offset is 360 px.
        slideOffset = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels / 3f;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // A hardware layer lets the scale and alpha frames be drawn from a cached layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The four values sit at fractions 0, 1/3, 2/3 and 1, so the view stays at the offset
        // until 2/3 and then rises to its place in the last third.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, slideOffset, slideOffset, slideOffset, 0);
        // The scale reaches half size in the first third, holds, then grows to full size in the
        // last third.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 0.5f, 0.5f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 0.5f, 0.5f, 1);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 0.5f, 0.5f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translationY, scaleX, scaleY, alpha);
        animator.addListener(new ViewLayerAnimatorListener(view));
        return new Animator[]{animator};
    }
}
