/*
 * Behavior that slides its child view between maxOffset (the home top layout height) and minOffset
 * 0 during vertical nested scrolls. It reports the distance it uses as consumed, so the scrolling
 * content moves only by the rest. The offsets and the refresh layout are set up on the first
 * layout. A finger moving up pushes the child toward 0 and a finger moving down pulls it back
 * toward maxOffset. At 0, a downward move is passed on while the refresh layout can still scroll
 * up.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melnetro.worldtalk.huawei.R;

public class HomeTabBehavior extends CoordinatorLayout.Behavior {

    /**
     * Read in onLayoutChild to load the dimension, so the behavior must be built through the XML
     * constructor for this field to be set.
     */
    private Context context;

    /** 最大偏移量，例如>=0，控制view向上移动的最大距离 */
    private int maxOffset;
    /** 最小偏移量，例如<=0，粘性布局需要达到的位置 */
    private int minOffset;

    /** 下拉刷新 */
    private SmartRefreshLayout refreshLayout;

    public HomeTabBehavior() {
    }

    public HomeTabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * 告诉CoordinatorLayout,想关注竖直滚动的事件
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes,
                                       int type) {
        // 返回true说明需要，返回false则不需要（2为竖直方向）
        return (axes & 2) != 0;
    }

    /**
     * CoordinatorLayout决定处理滚动偏移量之前调用的，垂直滚动事件
     */
    @Override
    // dy>0代表手指往上滑，dy<0代表手指往下滑
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull View child, @NonNull View target,
                                  int dx,
                                  int dy,
                                  @NonNull int[] consumed,
                                  int type) {
        boolean hiding = dy > 0;
        float oldTranslationY = child.getTranslationY();
        // Moving down: there is nothing to do once the child is fully down at maxOffset.
        if (!hiding) {
            if (oldTranslationY == maxOffset) {
                return;
            }else {
                // 下拉刷新控件仍可向上滚动时不处理
                if (oldTranslationY == minOffset && refreshLayout.canScrollVertically(-1)){
                    return;
                }
            }
        } else {
            // Moving up: at minOffset the whole scroll goes to the target.
            if (oldTranslationY == minOffset) {
                return;
            }
        }

        // 计算本次滚动且允许滚动的距离，限制在minOffset与maxOffset之间。
        float newTranslationY = oldTranslationY - dy;
        // Example with maxOffset 200: from translation 50, dy -80 gives 130, which is within
        // range. From the same translation, dy 70 gives -20, which is clamped to 0. The consumed
        // value is then 50, leaving 20 of the scroll for the target.
        if (newTranslationY > maxOffset) {
            newTranslationY = maxOffset; // 不超过maxOffset
        } else if (newTranslationY < minOffset) {
            newTranslationY = minOffset; // 不低于minOffset
        }

        // 改变子View偏移量
        consumed[1] = -(int) (newTranslationY - oldTranslationY);
        child.setTranslationY(newTranslationY);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Lets the parent lay the child out normally before the translation is applied; returning
        // true tells CoordinatorLayout the layout is done.
        parent.onLayoutChild(child, layoutDirection);

        // A maxOffset of 0 marks the first layout, so later layouts keep the child's current
        // translation instead of resetting it.
        if (maxOffset == 0){
            // onNestedPreScroll reads this view when the child sits at minOffset and the finger
            // moves down.
            refreshLayout = parent.findViewById(R.id.swipe_load_fragment_home);

            maxOffset = context.getResources().getDimensionPixelOffset(R.dimen.home_top_layout_height);
            minOffset = 0;
            child.setTranslationY(maxOffset);
        }

        return true;
    }
}
