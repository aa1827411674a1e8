/*
 * Sizes the avatar as a square whose side equals the shorter screen edge, then scales it while the
 * view with id swipe_load moves vertically. The head behaviour reports the header's offset bounds
 * through onHeaderChanged, and each change in the dependency's translationY is mapped onto a scale
 * between 1 and 1.1. Until onHeaderChanged runs, both bounds are zero.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

/**
 * 头像缩放的Behavior
 */


public class PersonalInfoAvatarBehavior extends CoordinatorLayout.Behavior implements PersonalInfoHeadBehavior.SupportResetMaxInitExtendListener {

    /**
     * Read once from the application's display metrics when the behaviour is constructed, and used
     * only by onMeasureChild.
     */
    private int screenWidth;
    private int screenHeight;
    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1.2f;
    public static final float SCALE_STEP = 0.1f;
    /**
     * Header translation bounds pushed in by onHeaderChanged; offsetRange caches their difference.
     */
    private float maxOffset;
    private float minOffset;
    private float offsetRange;

    public PersonalInfoAvatarBehavior() {
        initScreenSize();
    }

    private void initScreenSize() {
        screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        screenHeight = MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.swipe_load;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        final float childY = dependency.getTranslationY();
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
        // The dependency must carry a PersonalInfoHeadBehavior, or this cast throws; without one,
        // the avatar is left unchanged.
        PersonalInfoHeadBehavior behavior = (PersonalInfoHeadBehavior) lp.getBehavior();
        if (behavior == null) {
            return true;
        } else {
            // Linear map from offset to scale: with minOffset 100, maxOffset 300 and childY 200,
            // the offset is 100 and the rate is 0.5, giving a scale of 1.05. At maxOffset the
            // scale reaches 1.1.
            if (childY <= maxOffset && childY >= minOffset) {
                float offset = childY - minOffset;
                float rate = offset / offsetRange;
                float scale = SCALE_STEP * rate;
                scale = scale + 1;
                child.setScaleX(scale);
                child.setScaleY(scale);
            } else {
                child.setScaleX(1f);
                child.setScaleY(1f);
            }
        }
        return true;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int widthmeasureSpec;
        // On a 1080x1920 screen, either branch yields 1080, so rotation never makes the avatar
        // wider than the short edge.
        if (screenWidth > screenHeight) {
            widthmeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY);
        } else {
            widthmeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        }
        //设置头像的宽高和屏幕较短的一边一样
        child.measure(widthmeasureSpec, widthmeasureSpec);
        return true;
    }

    public PersonalInfoAvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenSize();
    }

    @Override
    public void onHeaderChanged(float maxOffset, float minOffset) {
        this.maxOffset = maxOffset;
        this.minOffset = minOffset;
        // Recomputed on every header change so the scale rate stays consistent with the latest
        // bounds.
        offsetRange = this.maxOffset - this.minOffset;
    }
}
