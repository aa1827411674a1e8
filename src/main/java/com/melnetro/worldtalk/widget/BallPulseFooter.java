/*
 * Draws a loading footer for SmartRefreshLayout made of three dots that pulse in turn.
 * onStartAnimator records a start time and switches to the animating color, dispatchDraw derives
 * each dot's scale from the time since then and invalidates again while animating, and onFinish
 * stops the loop and restores the normal color. Colors come from XML attributes, the two setters
 * or setPrimaryColors.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.ColorInt;

import androidx.core.graphics.ColorUtils;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import app.config.ResourceStyleables;
import app.util.DensityUtils;

/**
 * 三个小球依次缩放的加载底部视图
 */
public class BallPulseFooter extends InternalAbstract implements RefreshFooter {

    protected Paint paint;
    protected int normalColor = 0xffeeeeee;
    protected int animatingColor = 0xffe75946;
    protected boolean primaryColorSet;

    protected float ballSpacing;
    protected long animStartTime = 0;
    protected boolean animating = false;
    protected boolean colorSet;
    protected Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public BallPulseFooter(@NonNull Context context) {
        this(context, null);
    }
    public BallPulseFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseFooter(@NonNull Context context, @Nullable AttributeSet attrs, @androidx.annotation.AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Gives the footer at least 60 dp of height to draw in.
        setMinimumHeight(DensityUtils.dpToPx(context, 60));

        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.BallPulseFooter);

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // 属性下标: 0 动画颜色, 1 刷新样式, 2 常规颜色
        mSpinnerStyle = SpinnerStyle.Translate;
        // Reads the style as an ordinal into SpinnerStyle.values, falling back to Translate when
        // the attribute is absent; an ordinal outside that array throws.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];

        if (ta.hasValue(2)) {
            setNormalColor(ta.getColor(2, 0));
        }
        if (ta.hasValue(0)) {
            setAnimatingColor(ta.getColor(0, 0));
        }
        // Recycled only after all three attributes have been read.
        ta.recycle();
        ballSpacing = DensityUtils.dpToPx(context, 4);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout footer, int footerHeight, int extendHeight) {
        // Ignores repeated starts so a running pulse is not restarted mid-cycle.
        if (!animating) {
            invalidate();
            animating = true;
            animStartTime = System.currentTimeMillis();
            paint.setColor(animatingColor);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout footer, boolean success) {
        animating = false;
        animStartTime = 0L;
        paint.setColor(normalColor);

        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Reports success for any argument and keeps no no-more-data state.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float size = Math.min(width, height);
        float circleSpacing = ballSpacing;
        // Fits three dots and two gaps into the shorter side; for example a 1080 by 180 px view
        // with 12 px spacing gives radius (180 - 24) / 8 = 19.5 and a first center at 540 - (39 +
        // 12) = 489, putting the centers at 489, 540 and 591 so the middle dot sits on the view's
        // center.
        float radius = (float) ((size - circleSpacing * 2) / 8.0);
        float x = (float) (width / 2.0 - (radius * 2 + circleSpacing));
        float y = (float) (height / 2.0);
        long animTime  = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            // Delays the dots by 120, 240 and 360 ms so they pulse one after another; until its
            // delay has passed a dot stays at fraction 0.
            long time = (long) (animTime - animStartTime - 120 * (i + 1));
            canvas.save();
            // Each dot repeats a 750 ms cycle.
            float fraction = time > 0 ? (time % 750) / 750f : 0;
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, y);
            float interpolation = interpolator.getInterpolation(fraction);
            // Maps the eased value v to a scale that falls from 1 to 0.3 over the first half (1 -
            // 1.4v) and climbs from 0.3 back to 1 over the second (1.4v - 0.4); both give 0.3 at v
            // = 0.5, so the size never jumps.
            if (interpolation < 0.5) {
                interpolation = 1 - interpolation * 2 * 0.7f;
                canvas.scale(interpolation, interpolation);
            } else {
                interpolation = interpolation * 2 * 0.7f - 0.4f;
                canvas.scale(interpolation, interpolation);
            }
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
        // Requests the next frame, keeping the loop running until onFinish clears animating.
        if (animating) {
            invalidate();
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        if (!primaryColorSet && colors.length > 1) {
            setAnimatingColor(colors[0]);
            primaryColorSet = false;
        }
        if (!colorSet) {
            if (colors.length > 1) {
                setNormalColor(colors[1]);
            } else if (colors.length > 0) {
                setNormalColor(ColorUtils.compositeColors(0x99ffffff, colors[0]));
            }
            colorSet = false;
        }
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle mode) {
        this.mSpinnerStyle = mode;
        return this;
    }

    /**
     * Reaches the paint at once only while animating; otherwise the next onStartAnimator applies
     * it.
     */
    public BallPulseFooter setAnimatingColor(@ColorInt int animatingColor) {
        this.animatingColor = animatingColor;
        primaryColorSet = true;
        if (animating) {
            paint.setColor(animatingColor);
        }
        return this;
    }

    /**
     * Reaches the paint at once only while idle; otherwise onFinish switches the paint to it.
     */
    public BallPulseFooter setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
        colorSet = true;
        if (!animating) {
            paint.setColor(normalColor);
        }
        return this;
    }
}
