/*
 * Restyles a toolbar according to the translationY of the view with id swipe_load. Above the
 * toolbar's height it shows the expanded look: transparent background, shadow and option area
 * visible, and the header marked expanded through HeaderStateUtil. Between 0 and that height it
 * switches to the collapsed look and fades alpha from 1 down to 0.1. onLayoutChild must run before
 * any dependency change, because it fills in the toolbar height and the sub-views that
 * onDependentViewChanged uses.
 */
package com.melnetro.worldtalk.ui.mine.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;


/**
 * 个人信息的Toolbar的Behavior
 */

public class PersonalInfoToolbarBehavior extends CoordinatorLayout.Behavior implements PersonalInfoHeadBehavior.SupportResetMaxInitExtendListener {
    /**
     * toolbar的最大和最小alpha值
     */
    private static final float ALPHA_MIN = 0.1f;
    private static final float ALPHA_MAX = 1.0f;
    /**
     * A value of zero doubles as the "views not yet looked up" flag in onLayoutChild.
     */
    private float toolbarHeight;
    private float maxScrollDistance;
    private ImageView cancelImage;
    private ImageView optionImage;
    private FrameLayout optionLayout;
    private View shadowView;

    public PersonalInfoToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalInfoToolbarBehavior() {
    }

    @Override
    public void onHeaderChanged(float maxOffset, float minOffset) {
        maxScrollDistance = (minOffset - toolbarHeight) * 0.9f;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.swipe_load;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {

        final float childY = dependency.getTranslationY();
        // Three bands: childY above toolbarHeight is expanded, below 0 only restores full alpha,
        // and 0 through toolbarHeight inclusive is collapsed with fading.
        if (childY > toolbarHeight) {
            child.setAlpha(ALPHA_MAX);
            child.setBackgroundColor(Color.TRANSPARENT);
            shadowView.setVisibility(View.VISIBLE);
            cancelImage.setImageResource(R.mipmap.dialog_close_gray3);
            optionLayout.setVisibility(View.VISIBLE);
            HeaderStateUtil.setCollapsed(parent,false);
        } else if (childY < 0){
            child.setAlpha(ALPHA_MAX);
        }else {
            HeaderStateUtil.setCollapsed(parent,true);
            shadowView.setVisibility(View.GONE);
            cancelImage.setImageResource(R.mipmap.dialog_close_gray1);
            optionLayout.setVisibility(View.GONE);
            child.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimaryDark));
            // With toolbarHeight 150: childY 0 gives rate 0 and alpha 1.0, childY 75 gives
            // 0.5*0.9+0.1 = 0.55, and childY 150 gives 0.1. Dividing by ALPHA_MAX (1.0) leaves the
            // value unchanged.
            float rate = (childY / ALPHA_MAX) / toolbarHeight;
            child.setAlpha((1 - rate) * 0.9f + ALPHA_MIN);
        }
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // Lets CoordinatorLayout place the toolbar first, so getHeight below returns the laid-out
        // height rather than 0.
        parent.onLayoutChild(child, layoutDirection);
        // Lookups happen once; if the laid-out height is still 0 they repeat on the next layout
        // pass.
        if (toolbarHeight == 0) {
            cancelImage = child.findViewById(R.id.img_cancel);
            optionImage = child.findViewById(R.id.img_option);
            optionLayout = child.findViewById(R.id.lyt_option);
            toolbarHeight = child.getHeight();
            // The shadow is looked up in the parent, not inside the toolbar.
            shadowView = parent.findViewById(R.id.shadow_top);
        }
        return true;
    }
}
