/*
 * Turns a separate view as the content layer slides, instead of fading or moving its own child,
 * because it replaces the base onDependentViewChanged. Its indicator id of -1 skips the indicator
 * lookup in onLayoutChild, and its offset is just the base divider height.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Chat5Behavior extends ChatChildBehavior {
    private View rotateView;

    /**
     * These run after the super constructor returns; startOffset is one row and range is the rest
     * of the expanded travel, e.g. 41 and 246 - 41 = 205.
     */
    private float startOffset = getItemHeight() + getDividerHeight();
    private float range = ChatContentBehavior.getExpandedHeight() - startOffset;

    public Chat5Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getCollapsedOffset() {
        return getItemHeight() + getDividerHeight();
    }

    @Override
    protected int getOffsetTop() {
        return super.getOffsetTop();
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        View rotateView = this.rotateView;
        if (rotateView == null) {
            // With no view to turn, it reports that the child was not changed.
            return false;
        }

        float rotation;

        float translationY = dependency.getTranslationY();
        if (translationY <= startOffset) {
            translationY = 0;
        } else {
            translationY -= startOffset;
            translationY /= ((1 - 0) * range);
        }
        // With a row of 41 and range 205, translationY 143.5 gives (143.5 - 41) / 205 = 0.5, so
        // rotation is 90; at or below one row it is 180, and at full expansion it is 0.
        rotation = (1 - translationY) * 180;

        this.rotateView.setRotation(rotation);
        return true;
    }

    @Override
    public int getIndicatorId() {
        return -1;
    }
}
