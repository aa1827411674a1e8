/*
 * A FrameLayout root for a swipe card that tells a tap apart from a drag. onInterceptTouchEvent
 * records the down point. Once the finger has moved the system touch slop in any direction, it
 * takes the gesture away from the child views. onTouchEvent then reports every move to the
 * SwipeTouchListener given to setSwipeTouchListener. The swiping flag is reset on each DOWN and
 * carries the decision from interception through to the UP handling.
 */
package com.melnetro.worldtalk.widget.swipecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeTouchLayout extends FrameLayout {
    public interface SwipeTouchListener {
        void onTouchDown(MotionEvent event);

        void onTouchMove(View view, MotionEvent event);

        void onTouchUp(MotionEvent event);
    }

    /**
     * The down point in this view's coordinates, used to measure later moves.
     */
    private float downX;
    private float downY;
    private boolean swiping;

    SwipeTouchListener swipeListener;

    public SwipeTouchLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Its result is ignored; only the switch below decides interception.
        super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                downX = event.getX();
                downY = event.getY();
                if (swipeListener != null) {
                    swipeListener.onTouchDown(event);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float offsetX = event.getX() - downX;
                float offsetY = event.getY() - downY;
                // The straight-line distance decides. Moving 18 px on each axis gives about 25.5
                // px, which passes a 24 px slop even though neither axis alone does.
                double distance = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                if (!swiping && Math.abs(distance)
                        < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return false;
                }
                // Once set, the flag stays true for the rest of the gesture, so later moves are
                // intercepted without checking the distance again.
                swiping = true;
                return true;
            case MotionEvent.ACTION_UP:
                // UP is intercepted only after a swipe, so a tap still reaches the child under the
                // finger.
                return swiping;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN falls through to super.onTouchEvent. The card layout managers make the view
                // clickable, so it claims the gesture when no child takes the DOWN.
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipeListener != null) {
                    swipeListener.onTouchMove(this, event);
                }
                // Every move that reaches this view is consumed and reported, whether it came
                // through interception or directly.
                return true;
            case MotionEvent.ACTION_UP:
                if (swipeListener != null) {
                    swipeListener.onTouchUp(event);
                }
                // A swipe's UP is handled here; otherwise FrameLayout handles it so taps still click.
                return swiping || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * May be null; every call site checks before use.
     */
    public void setSwipeTouchListener(SwipeTouchListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
