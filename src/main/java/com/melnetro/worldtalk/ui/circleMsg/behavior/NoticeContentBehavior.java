/*
 * Drives the content panel that slides over the stacked notice rows. The panel starts pushed down
 * by four row steps and follows vertical nested scrolls between 0 and that distance. When a scroll
 * stops it snaps to fully open, one step down, or fully down. setState animates it to the one-step
 * or collapsed position, and the first layout pass must run before any scroll or setState call.
 */
package com.melnetro.worldtalk.ui.circleMsg.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class NoticeContentBehavior extends  CoordinatorLayout.Behavior{
    /**
     * Full scroll distance in row steps, matching the four-step range of the lowest notice row.
     */
    private static final int maxScrollSteps = 3+1;
    /**
     * Milliseconds for an animation across the full distance. Shorter moves scale down linearly.
     */
    private static final long animationUnitDuration = 800;
    private int expandDistance;
    private int pendingOffset;
    private View contentView;
    private ObjectAnimator animator;
    private SwipeLoadLayout swipeLayout;
    private int maxTranslation;
    private int minTranslation;
    private boolean expanded;
    private RecyclerView recyclerView;

    public NoticeContentBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public static int getMaxScroll(){
        return getItemStep()*maxScrollSteps;
    }

    /**
     * A call made while an animation is running is dropped, not queued. Example: a 220 px move
     * with a 440 px maximum takes 400 ms.
     */
    private void animateTo(float value) {
        if (animator.isRunning())
            return;
        animator.setFloatValues(contentView.getTranslationY(), value);
        animator.setDuration(getDuration(value-contentView.getTranslationY()));
        animator.start();

    }

    private static int getItemStep() {
        return NoticeChildBehavior.getItemHeight() + NoticeChildBehavior.getMargin();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // maxTranslation is 0 only before the first layout, so this setup runs once and the child
        // starts fully pushed down.
        if (maxTranslation == 0) {
            contentView = child;
            expandDistance = getItemStep();
            maxTranslation = getMaxScroll();
            child.setTranslationY(maxTranslation);
            recyclerView = parent.findViewById(R.id.rv_circle_msg);
            minTranslation = 0;
            animator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, 0, maxTranslation);
        }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes&ViewCompat.SCROLL_AXIS_VERTICAL)!=0;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The child is measured at the parent's full height, ignoring heightUsed, so its size does
        // not change wherever its translation puts it.
        int otherHeight =View.MeasureSpec.getSize(parentHeightMeasureSpec);
        int spec =  View.MeasureSpec.makeMeasureSpec(otherHeight, View.MeasureSpec.EXACTLY);
        child.measure(parentWidthMeasureSpec, spec);

        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float translationY = child.getTranslationY();
        float translationValue;

        boolean scrollUpwards = dy > 0;

        // dy > 0 means an upward scroll. At the top, upward scrolls are left to the list, and so
        // are downward ones the list can still absorb. At the bottom, downward scrolls are
        // ignored.
        if (translationY==minTranslation && scrollUpwards)
            return;

        if (!scrollUpwards && translationY == maxTranslation) {
            return;
        } else if (recyclerView.canScrollVertically(-1) && translationY==minTranslation) {
            return;
        }
        // The panel moves opposite to dy, clamped to its range, and the moved part is reported as
        // consumed. Example: at 440 with dy 30 the panel goes to 410 and consumes 30.
        translationValue = translationY + (-dy);
        if (translationValue > maxTranslation)
            translationValue = maxTranslation;
        else if (translationValue < minTranslation)
            translationValue = minTranslation;

        float translationDy = translationValue - translationY;
        consumed[1] = -(int) translationDy;
        child.setTranslationY(translationValue);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        float translationY = child.getTranslationY();
        // With a 110 px step and a 440 px max: a stop under 55 snaps to 0, one under 220 snaps to
        // 110, and anything else snaps to 440.
        float targetValue = translationY<getItemStep()/2?minTranslation:(translationY<getMaxScroll()/2?getItemStep():maxTranslation);
        animateTo(targetValue);
    }

    public void setState(int pendingOffset, boolean expanded) {
        this.pendingOffset = pendingOffset;
        this.expanded = expanded;
        // Collapsing targets the full distance and expanding targets one row step above the top.
        if (!expanded)
            animateTo(maxTranslation);
        else
            animateTo(minTranslation+expandDistance);

    }


    private long getDefaultDuration() {
        return getDuration(0);
    }

    private long getDuration(float distance) {
        // A zero distance gives 0 ms.
        return (long) (Math.abs(distance)/maxTranslation*animationUnitDuration);
    }
}
