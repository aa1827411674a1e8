/*
 * Moves the content view by translationY between a collapsed rest at one row (peekHeight) and an
 * expanded rest at six rows, driven by nested scrolling from an inner list. onLayoutChild sets up
 * the rest positions and the shared animator on the first layout. onNestedPreScroll drags with
 * damping and a haptic tick, onNestedPreFling and onNestedScroll handle flings, and
 * onStopNestedScroll snaps to a rest and tells OnTouchScrollEndListener. ChatChildBehavior
 * subclasses read the same translationY to place the menu rows.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class ChatContentBehavior extends CoordinatorLayout.Behavior {
    /**
     * Duration in ms for travelling the full expanded distance; computeDuration scales shorter
     * moves from it.
     */
    private static final long BASE_DURATION = 800;
    private static final int VELOCITY_FACTOR = 4;

    /**
     * One row (item plus divider) in pixels, fixed at construction.
     */
    private int peekHeight;
    private View contentView;
    // 游标
    private int expandedY;
    /**
     * Starts as peekHeight; onNestedPreScroll recomputes it as peekHeight minus getExtraOffset on
     * every step.
     */
    private int collapsedY;

    private Vibrator vibrator;

    /**
     * Set on the first layout to 15 times the system minimum; onNestedScroll stops flings slower
     * than this.
     */
    private float minFlingVelocity;
    /**
     * Created lazily, and started only when a fling begins with the content exactly at collapsedY;
     * it tracks velocity and never moves views.
     */
    private OverScroller scroller;

    private View noticeView;
    private int screenWidth;

    private int hiddenOffset = 0;
    private ObjectAnimator translateAnimator;
    private OnTouchScrollEndListener scrollEndListener;

    private float lastTranslationY;

    /**
     * flinging is set by onNestedPreFling or by a pre-scroll step above 100 px; scrollingDown
     * holds the sign of the last touch step above 5 px (true when dy > 0).
     */
    private boolean flinging;
    private boolean scrollingDown;

    public ChatContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        peekHeight = getPeekHeight();
        vibrator = ((Vibrator) MyApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts any scroll with a vertical axis, so horizontal-only scrolls never reach the
        // handlers below.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    private View[] tempViews;

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        noticeView = parent.findViewById(R.id.fyt_circle_notice);
        tempViews = new View[0];
        // 测量除去游标的其余高度
        int height = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // Because isNoticeShown returns false, offset is -peekHeight: a 1000 px parent with a 41
        // px peek measures the child at exactly 959 px, so its bottom meets the parent's bottom at
        // the collapsed position.
        int offset = isNoticeShown() ? hiddenOffset - peekHeight : -peekHeight;
        int totalHeight = height + offset;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY);
        child.measure(parentWidthMeasureSpec, measureSpec);
        return true;
    }

    private boolean touchedBelowCollapsed;

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        // Recorded once per gesture; if the gesture starts with translationY below the collapsed
        // position, onNestedPreScroll stops it from pulling past that position.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float collapsedPosition = collapsedY + getExtraOffset();
            touchedBelowCollapsed = (child.getTranslationY() >= collapsedPosition);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Standard layout runs every pass. The block below runs only while expandedY is 0 and
        // creates contentView and the animator, so animateTranslationTo cannot run before the
        // first layout.
        parent.onLayoutChild(child, layoutDirection);
        // 判断是否加载过参数，首次初始化所有变量
        if (expandedY == 0) {
            contentView = child;
            expandedY = getExpandedHeight();
            child.setTranslationY(peekHeight);

            noticeView = parent.findViewById(R.id.fyt_circle_notice);

            collapsedY = peekHeight;

            translateAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, 0, expandedY);

            ViewConfiguration configuration = ViewConfiguration.get(child.getContext());
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 15;
        }


        return true;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        // 内部列表即将惯性滚动时调用
        // 返回的值代表是否需要消耗事件
        this.flinging = true;

        // Checks run in order, and returning true consumes the fling so the list does not fling.
        float currentTransY = child.getTranslationY();
        if (currentTransY <= expandedY) {
            float collapsedPosition = collapsedY + getExtraOffset();
            // At or above the collapsed position with dy > 0, the fling is left to the list.
            if (currentTransY <= collapsedPosition && scrollingDown) {
                return false;
            }
            // Within two rows, moving with scrollingDown false and the list at its top, the
            // content snaps back to collapsed.
            if (currentTransY <= (2 * peekHeight) && !scrollingDown && !canScrollUp(target)) {
                animateTranslationTo(collapsedPosition);
                return true;
            }
            // A fling faster than 2000 with scrollingDown animates to twice collapsedY plus the
            // extra offset.
            if (velocityY > 2000 && scrollingDown) {
                animateTranslationTo(collapsedY + collapsedY + getExtraOffset());
                return true;
            }
            // A fast fling the other way, with the list at its top, expands fully.
            if (velocityY < -2000 && !scrollingDown && !canScrollUp(target)) {
                animateTranslationTo(expandedY);
                return true;
            }
        }
        lastTranslationY = currentTransY;
        // This uses exact equality, so the tracker starts only when the content rests precisely at
        // collapsedY.
        if (currentTransY == collapsedY) {
            if (scroller == null) {
                scroller = new OverScroller(coordinatorLayout.getContext());
            }
            // The zero origin and unbounded limits mean only the velocity is read later.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }


        return false;
    }

    /**
     * Returns true when the list can still scroll toward its start (direction -1); a
     * SwipeLoadLayout is unwrapped to its first child, and any other view gives false.
     */
    private boolean canScrollUp(View child) {
        RecyclerView recyclerView = null;
        if (child instanceof SwipeLoadLayout) {
            recyclerView = (RecyclerView) ((SwipeLoadLayout) child).getChildAt(0);
        }
        if (child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
        }
        return recyclerView != null && recyclerView.canScrollVertically(-1);
    }

    private boolean isNoticeShown() {
        return false;
    }

    /**
     * As shown, this is always 0 because isNoticeShown returns false, so collapsedY +
     * getExtraOffset equals collapsedY.
     */
    private float getExtraOffset() {
        return isNoticeShown() ? hiddenOffset : 0;
    }

    /**
     * One row; it is static so the measure and layout code and getExpandedHeight share it without
     * a view.
     */
    private static int getPeekHeight() {
        return ChatChildBehavior.getItemHeight() + ChatChildBehavior.getDividerHeight();
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 为空判断
        if (dy == 0) return;
        float oldY = child.getTranslationY();
        // Only touch steps (type 0) longer than 5 px change direction, so fling steps and jitter
        // keep the last direction.
        if (type == 0 && Math.abs(dy) > 5) {
            scrollingDown = dy > 0;
        }
        boolean scrollingDown = this.scrollingDown;
        collapsedY = (int) (peekHeight - getExtraOffset());
        boolean scrollable = canScrollUp(target);
        // 惯性滚动
        flinging = Math.abs(dy) > 100;
        // 已在游标位置时，scrollingDown或列表可滚动则交给列表处理
        if (oldY == collapsedY && (scrollingDown || scrollable)) {
            return;
        }
        // 已完全展开且非scrollingDown，或列表可滚动且在游标位置时，不移动内容
        if (!scrollingDown && oldY == expandedY || scrollable && oldY == collapsedY) {
            return;
        }
        // 移动
        float offsetY = -dy;
        // 顶部偏移，越过游标后增加阻尼
        if (oldY > peekHeight && !scrollingDown) {
            // With a 41 px peek, a dy of -20 at 60 moves 20 / 4 = 5 px; above 82 the same step
            // moves about 16.7 px.
            if (oldY < 2 * peekHeight) {
                offsetY = offsetY / 4;
            } else offsetY = offsetY / 1.2f;
        }
        float finalY;
        // Otherwise the new position is clamped into collapsedY to expandedY.
        if (!touchedBelowCollapsed && !scrollingDown && oldY + offsetY > collapsedY + getExtraOffset()) {
            finalY = collapsedY + getExtraOffset();
        } else {
            float newY = oldY + offsetY;
            if (newY > expandedY) finalY = expandedY;
            else if (newY < collapsedY) finalY = collapsedY;
            else finalY = newY;
        }
        // The whole delta is consumed even when clamped, so the list never scrolls during a step
        // handled here.
        consumed[1] = dy;
        child.setTranslationY(finalY);

        // 震动效果
        if (vibrator.hasVibrator() && type == 0 && !scrollingDown && oldY < 2 * peekHeight && finalY >= 2 * peekHeight) {
            // This gives one 10 ms pulse with no repeat (index -1) when a touch drag with
            // scrollingDown false crosses two rows.
            vibrator.vibrate(new long[]{0, 10}, -1);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // 列表未消耗的滚动距离由内容层处理
        if (dyUnconsumed == 0) {
            return;
        }
        // Stops the parent from intercepting touches while the leftover scroll is handled.
        coordinatorLayout.requestDisallowInterceptTouchEvent(true);
        float oldY = child.getTranslationY();
        // Only fling steps (type != 0) act; leftover touch scroll is ignored.
        if (dyUnconsumed > 0) {
            // A positive remainder moves the content toward collapsed only while the tracker fling
            // runs faster than minFlingVelocity and the content is below collapsedY; otherwise the
            // list's fling is stopped.
            if (type != 0) {
                // 惯性滚动已结束、速度不足或已在游标位置时，停止惯性滚动，否则移动内容层
                if (scroller == null || !scroller.computeScrollOffset() || Math.abs(scroller.getCurrVelocity()) < Math.abs(minFlingVelocity) || oldY <= collapsedY) {
                    // 停止滚动
                    ViewCompat.stopNestedScroll(target, 1);
                } else {
                    scrollContentBy(child, dyUnconsumed);
                }
            }
        } else {
            // A negative remainder moves the content only while the tracker is fast, the list can
            // scroll up and the content is short of expandedY. When it stops at exactly collapsedY
            // with the list at its top, the content also snaps to collapsed.
            if (type != 0) {
                boolean scrollable = canScrollUp(target);
                if (scroller == null || !scroller.computeScrollOffset() || Math.abs(scroller.getCurrVelocity()) < Math.abs(minFlingVelocity) || !scrollable || oldY >= expandedY) {
                    // 滚动层移动到游标位置
                    if (!scrollable && oldY == collapsedY) {
                        animateTranslationTo(collapsedY + getExtraOffset());
                    }
                    ViewCompat.stopNestedScroll(target, 1);
                } else {
                    scrollContentBy(child, dyUnconsumed);
                }
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // A new touch scroll ends the tracker fling, so its old velocity cannot drive
        // onNestedScroll.
        if (type == 0 && scroller != null) {
            scroller.forceFinished(true);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        // The fling phase is skipped while flinging is set, which leaves the content where the
        // fling put it.
        if (type != 0 && flinging) {
            return;
        }

        float oldY = child.getTranslationY();
        // 没有动不执行动画
        if (oldY == this.collapsedY || oldY == expandedY || oldY == collapsedY + getExtraOffset()) {

        } else {
            // 非scrollingDown且超过两倍游标高度时展开，否则回到游标位置
            float finalY = expandedY;
            // With a 41 px peek and expandedY 246, a release at 100 with scrollingDown false
            // expands to 246 because 100 > 82; a release at 70 collapses to 41.
            if (scrollingDown || oldY <= 2 * peekHeight) {
                finalY = collapsedY + getExtraOffset();
            }

            // 游标位置切换侦听
            if (scrollEndListener != null) {
                // The listener hears the target before the animation starts: true for expand,
                // false for collapse.
                scrollEndListener.onScrollEnd(finalY == expandedY);
            }
            // 执行动画
            animateTranslationTo(finalY);
        }
    }

    /**
     * Needs the first onLayoutChild to have run. A running animation is cancelled, and the new one
     * starts from the current translation, so snaps never jump.
     */
    private void animateTranslationTo(float targetY) {
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
        }
        translateAnimator.setFloatValues(contentView.getTranslationY(), targetY);
        translateAnimator.setDuration(computeDuration(targetY - contentView.getTranslationY()));
        translateAnimator.start();
    }

    private void scrollContentBy(View content, int dyUnconsumed) {
        // The value is negated so a positive remainder moves the content up toward collapsedY;
        // content outside the two rest positions is left untouched, and the clamp keeps it between
        // them.
        dyUnconsumed = -dyUnconsumed;
        float transY = content.getTranslationY();
        if (transY >= collapsedY && transY <= expandedY) {
            float newY = MathUtils.clamp(transY + dyUnconsumed, collapsedY, expandedY);
            if (transY != newY) {
                content.setTranslationY(newY);
            }
        }
    }

    /**
     * Six rows; it is static and resource-based, so Chat5Behavior can read it in its field
     * initializers before layout.
     */
    public static int getExpandedHeight() {
        return getPeekHeight() * 6;
    }

    public void animateToState(int state, boolean collapse) {
        // The target depends only on collapse: peekHeight when true, expandedY when false.
        animateTranslationTo(!collapse ? expandedY : peekHeight);
    }

    private long computeDuration(float target) {
        // Speed is expandedY per 800 ms, so a full move takes 800 ms; with expandedY 246, a 123 px
        // move takes 400 ms, and results under 100 ms, including expandedY 0, become 100 ms.
        float velocity = expandedY / (float) BASE_DURATION;
        float distance = Math.abs(target);
        return Math.max(100, velocity > 0 ? (long) (distance / velocity) : 0);
    }

    public void setScrollEndListener(OnTouchScrollEndListener scrollEndListener) {
        this.scrollEndListener = scrollEndListener;
    }

    /**
     * Receives true when a released drag snaps to expanded and false when it snaps to collapsed.
     */
    public interface OnTouchScrollEndListener {
        void onScrollEnd(boolean expand);
    }
}
