/*
 * ViewPager that pages vertically by reusing its horizontal paging logic. Each touch event's
 * coordinates are swapped between axes before ViewPager handles it and swapped back afterwards. A
 * page transformer cancels the horizontal page offset and moves pages along the vertical axis
 * instead.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
 
    public VerticalViewPager(@NonNull Context context) {
        super(context);
        initTransformer();
    }
 
    private void initTransformer() {
        // Passing true asks ViewPager to draw pages in reverse order.
        setPageTransformer(true, new VerticalTransformer());
    }
 
    /**
     * 转换页面的具体实现
     */
    class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            //水平移动抵消默认水平滑动
            view.setTranslationX(view.getWidth() * -position);
 
            //在垂直方向移动view
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }
 
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        swapTouchAxes(ev);
        boolean intercept = super.onInterceptTouchEvent(ev);
        // Swapping twice restores the event, because the mapping is its own inverse, so code after
        // this sees the original coordinates.
        swapTouchAxes(ev);
        return intercept;
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        swapTouchAxes(ev);
        boolean handled = super.onTouchEvent(ev);
        swapTouchAxes(ev);
        return handled;
    }
 
    /**
     * @param event
     * @return 通过交换坐标轴返回修改后的MotionEvent
     * 是垂直ViewPager能使用水平ViewPager滑动手势识别流程
     */
    private MotionEvent swapTouchAxes(final MotionEvent event) {
        final float width = getWidth();
        final float height = getHeight();
 
        // Each coordinate is scaled onto the other axis; in a 400x800 view, a touch at (100, 400)
        // becomes (200, 200).
        final float swappedX = (event.getY() / height) * width;
        final float swappedY = (event.getX() / width) * height;
 
        event.setLocation(swappedX, swappedY);
 
        return event;
    }
 
    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTransformer();
    }
}
