/*
 * NestedScrollView that lets its first child be pulled past the top or bottom edge and springs it
 * back on release. onFinishInflate picks the child, and onLayout records its resting bounds, which
 * serve as the origin for every drag. While the view is at the top or the content reaches the
 * bottom, finger movement lays the child out shifted by 0.48 of the distance. On release, a 300 ms
 * translate animation carries the child back, and ReboundAnimationListener reports which edge was
 * pulled. Every event still goes on to the normal scroll handling.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class ReboundScrollView extends NestedScrollView {

    private View contentView;
    private boolean reboundTopEnabled = true;
    private boolean reboundBottomEnabled = true;
    private int touchY;
    private Rect originRect = new Rect();
    private boolean moved = false;
    OnReboundEndListener reboundEndListener;
    /**
     * Offset at release, positive when the content was pulled down at the top;
     * ReboundAnimationListener reads it and clears it.
     */
    int offsetY = 0;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isContentAtBottom() {
        // True once the view height plus the scroll reaches the content height; for example,
        // content 2000, view 800 and scrollY 1200 gives 2000 <= 2000.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no child there is nothing to pull, so events go straight to normal scrolling.
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAtTop() || isContentAtBottom()) {
                    int offset = (int) (ev.getY() - touchY);

                    // 对应方向的回弹关闭时不跟随手指移动
                    boolean blocked = (offset > 0 && (!reboundTopEnabled || !isAtTop())) || (offset < 0 && (!reboundBottomEnabled || !isContentAtBottom()));

                    // Example: a 100 px downward pull at the top moves the child 100 * 0.48 = 48
                    // px.
                    if (!blocked) {
                        offset = (int) (offset * 0.48);
                        // The child is moved by changing its layout directly rather than by
                        // scrolling, using the bounds saved in onLayout as the origin.
                        contentView.layout(originRect.left, originRect.top + offset, originRect.right, originRect.bottom + offset);
                        moved = true;
                    }
                } else {
                    // Away from the edges, the start point follows the finger, so a pull that
                    // begins on reaching an edge is measured from there rather than from the
                    // original press.
                    touchY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    // The offset is read from the shifted layout before it is restored; a 48 px
                    // pull down gives offsetY 48.
                    offsetY = (contentView.getTop() - originRect.top);
                    // The animation runs from the dragged offset to zero, so restoring the real
                    // layout straight afterwards keeps the child visually in place while it slides
                    // back.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, offsetY, 0);
                    animation.setDuration(300);
                    animation.setAnimationListener(new ReboundAnimationListener(this));
                    contentView.startAnimation(animation);
                    contentView.layout(originRect.left, originRect.top, originRect.right, originRect.bottom);
                    moved = false;
                }
                break;
        }
        // Events reach the normal scroll handling in every case, so scrolling works as usual away
        // from the edges.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) return;
        // The resting bounds are refreshed on every layout pass and are the origin that drags and
        // releases return to.
        originRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }


    @Override
    public void setFillViewport(boolean fillViewport) {
        // Fill viewport is forced on whatever the argument, so the child is stretched to at least
        // this view's height.
        super.setFillViewport(true);
    }


    public ReboundScrollView setReboundTopEnabled(boolean reboundTopEnabled) {
        this.reboundTopEnabled = reboundTopEnabled;
        return this;
    }

    public ReboundScrollView setReboundBottomEnabled(boolean reboundBottomEnabled) {
        this.reboundBottomEnabled = reboundBottomEnabled;
        return this;
    }

    public interface OnReboundEndListener {
        void onTopRebound();

        void onBottomRebound();
    }

    public ReboundScrollView setOnReboundEndListener(OnReboundEndListener reboundEndListener) {
        this.reboundEndListener = reboundEndListener;
        return this;
    }

}
