/*
 * Lays out the first visible child at full width and the other visible children in a row to its
 * right. It reveals them by scrolling its own content horizontally between 0 and the summed menu
 * width. Touch code claims horizontal drags once they pass the slop and follows the finger with
 * scrollTo. On release it animates fully open or shut, depending on whether more than half the
 * menu shows. smoothExpand and smoothClose share one ValueAnimator field and cancel any running
 * one first.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row with a hidden menu on its right. The first child is the content and fills the width; the
 * other children are laid out after it, off screen. Swiping left opens the menu, swiping right or
 * tapping the open content closes it. The state listener hears every change.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Length in milliseconds of both the open and the close animation.
     */
    private static final long DURATION = 200;

    /**
     * Package-visible, so the animator listener classes that receive this layout can reach it.
     */
    boolean opened;
    onStateChangeListener stateListener;
    private boolean swipeEnable = true;
    /**
     * Summed measured width of the visible menu children, recomputed on each measure; it caps how
     * far the content can scroll.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Distance in pixels a move must exceed before it counts as a drag.
     */
    private final int touchSlop;
    private ValueAnimator animator;

    public interface onStateChangeListener {
        void onChangeState(boolean isOpen);
    }

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling snaps an open or moving row shut without animation; no state callback is sent
        // here.
        if (!swipeEnable && (getScrollX() != 0 || animator != null && animator.isRunning())) {
            cancelAnimator();
            scrollTo(0, 0);
            opened = false;
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setOnStateChangeListener(onStateChangeListener listener) {
        this.stateListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content is forced to the full width, so the menu always starts just past the
                // right edge.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                // Menu children measure at their own width with no limit; their heights are
                // corrected in the next pass.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Menu items take the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                // Example: with content 72 high, a menu child that measured 48 is measured again
                // at its own width and exactly 72.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // Only the content width is claimed; the menu lies outside it and is reached by scrolling.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: width 400 and menu items 80 and 100 are placed at 400 to 480 and 480 to
            // 580, with menuWidth 180.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because scrolling this layout shifts local x
                // during the drag.
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX);
                // Claimed only when horizontal travel passes the slop and beats vertical travel,
                // so vertical list scrolling still reaches the parent; the parent is then kept
                // from intercepting the rest of the gesture.
                if (dx > touchSlop && dx > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row only closes it.
                if (opened && ev.getX() < getWidth() - menuWidth) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                // Returning true on down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta and opens further, clamped to
                // 0..menuWidth. Example: scrollX 100 and a 30-pixel move left give 130.
                float delta = lastX - ev.getRawX();
                lastX = ev.getRawX();
                int target = (int) Math.max(0, Math.min(menuWidth, getScrollX() + delta));
                scrollTo(target, 0);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: menu 180 and scrollX 95 open the row; scrollX 90 closes it, since
                    // 90 is not above 90.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                // An up with no drag falls through to the default handling.
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothExpand() {
        cancelAnimator();
        // Starts from the current scroll, so a half-open row covers only the remaining distance in
        // the same 200 ms.
        animator = ValueAnimator.ofInt(getScrollX(), menuWidth);
        animator.addUpdateListener(new SwipeMenuAnimatorUpdateListener(this));
        animator.addListener(new SwipeMenuAnimatorListener(this));
        animator.setDuration(DURATION).start();
    }

    public void smoothClose() {
        cancelAnimator();
        animator = ValueAnimator.ofInt(getScrollX(), 0);
        animator.addUpdateListener(new SwipeMenuAnimatorUpdateListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener hears only of a close that ends an open state, not of a row that
                // was already shut.
                boolean wasOpened = opened;
                opened = false;
                if (wasOpened && stateListener != null) {
                    stateListener.onChangeState(false);
                }
            }
        });
        animator.setDuration(DURATION).start();
    }

    private void cancelAnimator() {
        // Cancelling an earlier run keeps two animators from scrolling the row at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void quickClose() {
        cancelAnimator();
        scrollTo(0, 0);
        // Immediate close with no animation and no state callback.
        opened = false;
    }
}
