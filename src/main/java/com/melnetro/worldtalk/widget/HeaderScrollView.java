/*
 * A vertical LinearLayout whose first child is a collapsible header. The layout is measured taller
 * by the header height minus topOffset, and the view itself scrolls between 0 and that maximum.
 * dispatchTouchEvent handles every event: it tracks velocity, scrolls on vertical drags and starts
 * a Scroller fling on release. computeScroll advances the fling, and when a collapsing fling
 * reaches the maximum it hands the rest to ScrollableHelper. setCurrentScrollableContainer
 * supplies that helper's inner container. scrollBy and scrollTo keep the offset inside the range,
 * and each scrollTo is reported to the OnScrollListener.
 */
package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.config.ResourceStyleables;

public class HeaderScrollView extends LinearLayout {
    private ScrollableHelper scrollableContainer;
    private View contentView;
    /**
     * Measured height of the first child, refreshed in every onMeasure.
     */
    private int contentHeight;

    /**
     * Part of the header that stays visible when it is fully collapsed; read from styleable index
     * 0 or setTopOffset.
     */
    private int topOffset = 0;
    /**
     * contentHeight - topOffset, recomputed in onMeasure.
     */
    private int maxScroll = 0;
    /**
     * Stays 0, because nothing in the class assigns it.
     */
    private int minScroll = 0;
    private float lastTouchY;
    private float downX;
    private float downY;
    private boolean disallowIntercept;
    /**
     * The clamped Y last applied by scrollTo.
     */
    private int currentScroll;  //current scroll Y
    private OnScrollListener scrollListener;
    private boolean dragging = false;
    /**
     * True when the touch went down inside the header area in content coordinates.
     */
    private boolean scrollAtEnd;
    /**
     * Scroller Y from the previous frame; computeScroll applies only the difference from it.
     */
    private int lastScrollY;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Used for releases with non-positive Y velocity, meaning the finger moved up or stopped,
     * which collapses the header.
     */
    private static final int TOUCH_STATE_IDLE = 1;
    /**
     * Used for releases with positive Y velocity, meaning the finger moved down, which expands the
     * header.
     */
    private static final int SCROLL_STATE_FLING = 2;
    private int scrollState;
    private int sdkVersion;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.CTTourHeaderScrollView);
        topOffset = array.getDimensionPixelSize(0, topOffset);
        array.recycle();
        scroller = new Scroller(context);
        scrollableContainer = new ScrollableHelper();

        ViewConfiguration configuration = ViewConfiguration.get(context);

        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        sdkVersion = android.os.Build.VERSION.SDK_INT;

    }

    @SuppressLint("NewApi")
    private int computeSpeed(int distance, int time) {
        if (scroller == null) return 0;
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return (int) scroller.getCurrVelocity();
        } else {
            return distance / time;
        }
    }

    private int difference(int a, int b) {
        return a - b;
    }

    private void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Also tells the parent to stop intercepting. While the flag is set, ACTION_MOVE does not
     * scroll this view, and every ACTION_DOWN clears it.
     */
    public void setDisallowIntercept(boolean disallow) {
        super.requestDisallowInterceptTouchEvent(disallow);
        disallowIntercept = disallow;
    }

    public boolean isAtMaxScroll() {
        return currentScroll == maxScroll;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            final int currY = scroller.getCurrY();
            if (scrollState == TOUCH_STATE_IDLE) {
                if (isAtMaxScroll()) {
                    // hand the remaining fling over to the inner scrollable container
                    final int currDistance = difference(scroller.getFinalY(), currY);
                    // Final Y 900, current 600, duration 1000 ms and 400 ms passed hand over 300
                    // px with 600 ms left.
                    final int remainingTime = difference(scroller.getDuration(), scroller.timePassed());
                    final int velocity = computeSpeed(currDistance, remainingTime);
                    scrollableContainer.fling2(velocity, currDistance, remainingTime);
                    scroller.abortAnimation();
                    return;
                } else {
                    scrollTo(0, currY);
                    invalidate();
                }
            } else {
                if (scrollableContainer.isScrollableAtTop() || scrollAtEnd) {
                    // Only the change since the last frame is applied, and lastScrollY moves every
                    // frame. Frames skipped while the inner container scrolled are therefore not
                    // replayed as a jump.
                    int distance = currY - lastScrollY;
                    scrollTo(0, getScrollY() + distance);
                    if (currentScroll <= minScroll) {
                        scroller.abortAnimation();
                        return;
                    }
                }
                // Keeps the redraw going so computeScroll is called again.
                invalidate();
            }
            lastScrollY = currY;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        // Measured from the down point, so they cover the whole drag rather than the last step.
        final float diffX = Math.abs(x - downX);
        final float diffY = Math.abs(y - downY);
        trackVelocity(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                disallowIntercept = false;
                dragging = false;
                downX = x;
                downY = y;
                lastTouchY = y;
                updateScrollAtEnd((int) y, contentHeight, getScrollY());
                // A new touch stops any fling still running.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (disallowIntercept) {
                    break;
                }
                float curY = y;
                // Positive when the finger moves up; a positive scrollBy collapses the header.
                float dy = lastTouchY - curY;
                lastTouchY = curY;

                // Once past touch slop, the larger axis decides: horizontal drags stop this view
                // scrolling, and vertical ones start it.
                if (diffX > touchSlop && diffX > diffY) {
                    dragging = false;
                } else if (diffY > touchSlop && diffY > diffX) {
                    dragging = true;
                }
                // Scrolls while the header is not fully collapsed. When it is collapsed, it
                // scrolls only if the inner container is at its top or the touch began on the
                // header. Adding 0.5 rounds positive steps, so dy 2.6 moves 3.
                if (dragging && (!isAtMaxScroll() || (scrollableContainer.isScrollableAtTop() || scrollAtEnd))) {
                    scrollBy(0, (int) (dy + 0.5));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Pixels per second, capped at the system maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final float yVelocity = velocityTracker.getYVelocity();
                    scrollState = yVelocity > 0 ? SCROLL_STATE_FLING : TOUCH_STATE_IDLE;
                    // The velocity is negated because scroll Y grows as the finger moves up. The Y
                    // bounds are left open, and scrollTo clamping and computeScroll enforce the
                    // real limits.
                    scroller.fling(0, getScrollY(), 0, -(int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    lastScrollY = getScrollY();
                    invalidate();
                    // This branch runs after a drag past slop, when the header was not fully
                    // collapsed or the touch began on it. The action is restored afterwards
                    // because the event object belongs to the caller.
                    if (diffX > touchSlop || diffY > touchSlop) {
                        if (scrollAtEnd || !isAtMaxScroll()) {
                            // deliver a cancel to the children instead of the up event
                            final int action = ev.getAction();
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            boolean handled = super.dispatchTouchEvent(ev);
                            ev.setAction(action);
                            return handled;
                        }
                    }
                }
                // The next ACTION_DOWN obtains a fresh tracker through trackVelocity.
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        // Every event not returned early also reaches the children.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void updateScrollAtEnd(int downY, int contentHeight, int scroll) {
        // With contentHeight 600 and scroll 200, a down at y 350 gives 550 and is on the header. A
        // down at y 450 gives 650 and is below it.
        scrollAtEnd = downY + scroll <= contentHeight;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    public int getMaxY() {
        return maxScroll;
    }

    @Override
    protected void onFinishInflate() {
        // A clickable view consumes the touch events that reach it, so the header takes the
        // gestures that land on it.
        super.onFinishInflate();
        contentView = getChildAt(0);
        if (contentView != null && !contentView.isClickable()) {
            contentView.setClickable(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentView = getChildAt(0);
        measureChildWithMargins(contentView, widthMeasureSpec, 0, 0, 0);
        contentHeight = contentView.getMeasuredHeight();
        maxScroll = contentHeight - topOffset;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScroll, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Steps that would reach or pass either limit are trimmed to land exactly on it. Current
        // 450 plus 100, with max 500, moves only 50.
        final int currentY = getScrollY();
        final int targetY = currentY + y;
        int scrollBy = y;
        if (targetY < maxScroll && targetY > minScroll) {
            //within bounds
        } else {
            scrollBy = (targetY < maxScroll ? minScroll : maxScroll) - currentY;
        }
        super.scrollBy(x, scrollBy);
    }

    @Override
    public void scrollTo(int x, int y) {
        currentScroll = y < maxScroll ? (y > minScroll ? y : minScroll) : this.maxScroll;
        if (scrollListener != null) {
            scrollListener.onScrolled(currentScroll, maxScroll);
        }
        super.scrollTo(x, currentScroll);
    }

    public boolean isAtMinScroll() {
        return currentScroll == minScroll;
    }

    public boolean isTopScrollable() {
        // True only during a drag, with the header fully expanded and the inner container at its
        // top.
        return dragging && currentScroll == minScroll && scrollableContainer.isScrollableAtTop();
    }

    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer scrollableContainer) {
        this.scrollableContainer.setCurrentScrollableContainer(scrollableContainer);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setTopOffset(int topOffset) {
        // Does not request layout; maxScroll picks up the new offset at the next measure.
        this.topOffset = topOffset;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY, int maxScrollY);
    }

}
