/*
 * A floating button that inflates its content layout into itself, follows the finger inside its
 * parent, treats a nearly still press as a tap that starts GrapChatActivity, and on release glides
 * to a side edge. onTouchEvent drives all of it: ACTION_DOWN records the start point and caches
 * the parent's size, ACTION_MOVE shifts the view by the finger delta and clamps it, and ACTION_UP
 * decides between tap and drag before calling animateToEdge. The cached parent size and last raw
 * position carry over between those steps, so a move or up only behaves correctly after a down in
 * the same gesture.
 */
package com.melnetro.worldtalk.widget.button;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.grapChat.GrapChatActivity;

public class DragFloatActionButton extends LinearLayout {
    /**
     * Parent size cached on each ACTION_DOWN and used as the drag and snap bounds until the next
     * down.
     */
    private int parentHeight;
    private int parentWidth;
    /**
     * Screen coordinates of the press, compared with the release point to tell a tap from a drag.
     */
    private int downRawX = 0;
    private int downRawY = 0;
    private int upRawX = 0;
    private int upRawY = 0;
    /**
     * Screen position of the previous event; each move shifts the view by the difference from this
     * point, not from the press point.
     */
    private int lastRawX;
    private int lastRawY;
    private ViewGroup parentView;

    public DragFloatActionButton(Context context) {
        super(context);
        initView(context);
    }

    public DragFloatActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DragFloatActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_svga_grap_chat, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // save the view x,y position
                ViewParent parent = getParent();
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                // The parent is cast to ViewGroup; with no parent the size fields keep their
                // earlier values, which are zero on the first gesture.
                if (parent != null) {
                    //此事件序列由该控件处理，禁止parent处理
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentView = (ViewGroup) parent;
                    parentWidth = parentView.getWidth();
                    parentHeight = parentView.getHeight();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // calculate the move offset
                int offsetX = rawX - lastRawX;
                int offsetY = rawY - lastRawY;

                //解决在屏幕范围内可以拖动的问题
                float distanceX = getX() + offsetX;
                float distanceY = getY() + offsetY;
                // Example: a parent 1080 px wide and a view 200 px wide clamp x to 0..880.
                if (distanceX < 0) {
                    distanceX = 0;
                } else if (distanceX > parentWidth - getWidth()) {
                    distanceX = parentWidth - getWidth();
                }
                // Keeps a 14 dp gap above the parent's bottom: at density 3 that is 42 px, so a
                // 1920 px parent and a 200 px view cap y at 1678.
                double mBottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, getResources().getDisplayMetrics());
                if (distanceY < 0) {
                    distanceY = 0;
                } else if (distanceY > parentHeight - getHeight() - mBottomPadding) {
                    distanceY = (float) (parentHeight - getHeight() - mBottomPadding);
                }
                setX(distanceX);
                setY(distanceY);
                // save the last x,y position
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                upRawX = (int) event.getRawX();
                upRawY = (int) event.getRawY();
                // Example: down at (100, 200) and up at (105, 203) give disX 5, disY 3 and flag 5,
                // which is within 10 px, so this counts as a tap.
                int disX = Math.abs(upRawX) - Math.abs(downRawX);
                int disY = Math.abs(upRawY) - Math.abs(downRawY);
                int flag = Math.abs(disX) > Math.abs(disY) ? Math.abs(disX) : Math.abs(disY);
                if (flag <= 10) {
                    // A tap still falls through to the edge snap below.
                    GrapChatActivity.start(getContext());
                }
                //边缘粘附
                animateToEdge(rawX);
                break;
            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the rest of
        // the gesture.
        return true;
    }

    /**
     * 吸附到屏幕边缘
     */
    private void animateToEdge(int x) {
        // The side is chosen by the finger's screen x at release against half the parent width,
        // not by the view's own position. Both branches run for 500 ms with deceleration and stop
        // 14 dp from the edge.
        float mLeftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, getResources().getDisplayMetrics());
        // Example: parentWidth 1080, view width 200, current x 300 and padding 42 give xBy 538, so
        // the view ends at x 838.
        if (x >= parentWidth / 2) {
            //向右滑动
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX() - mLeftPadding)
                    .start();
        } else {
            // Animates the x property from its current value to the padding, which leaves a 14 dp
            // gap on the left.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), mLeftPadding);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }
}
