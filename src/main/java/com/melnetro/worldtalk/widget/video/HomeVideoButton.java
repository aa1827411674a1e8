/*
 * Compound view inflated from a layout that pulses its circle child endlessly while attached to a
 * window. The constructors inflate the layout and then build an AnimatorSet that shrinks and
 * regrows the circle while cycling its color. Attaching starts the set and detaching cancels it.
 */
package com.melnetro.worldtalk.widget.video;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.huawei.R;

public class HomeVideoButton extends ConstraintLayout {

    /**
     * Length in milliseconds of one shrink-and-grow and one color cycle; setDuration on the set
     * applies it to each child.
     */
    private static final int ANIMATION_DURATION = 3500;

    private CircleView circle;
    private AnimatorSet animatorSet;

    public HomeVideoButton(Context context) {
        super(context);

        // initViews must come before createAnimators, because the animators target the circle it
        // looks up.
        initViews();
        createAnimators();
    }

    public HomeVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
        createAnimators();
    }

    public HomeVideoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        createAnimators();
    }

    /**
     * 创建按钮动画
     */
    private void createAnimators() {
        // Keyframes 1, 0.6, 1 shrink the circle to 60 percent at mid-cycle, 1750 ms in, and
        // restore it by the end.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(circle, "scaleX", 1f, 0.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(circle, "scaleY", 1f, 0.6f, 1f);

        // Repeat is set on each child, since an AnimatorSet does not repeat itself; all three loop
        // until cancel.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator color = ObjectAnimator.ofInt(circle, "color", 0xFF57DF5B, 0xFF86EC89, 0xFF57DF5B);
        // ArgbEvaluator interpolates each channel separately; without it the packed int would be
        // interpolated as one number and pass through unrelated colors.
        color.setEvaluator(new ArgbEvaluator());
        color.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, color);
        animatorSet.setDuration(ANIMATION_DURATION);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_video_button, this, true);

        circle = findViewById(R.id.home_video_green_circle);
    }

    public void stopAnimation() {
        if(animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void startAnimation() {
        if(animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopAnimation();
    }
}
