package com.melnetro.worldtalk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading mark of three slanted bars. While running, the bars light up one after the other; each
 * start resets them to the dim state first (ThreeParallelogramAnimatorListener).
 */
public class ThreeParallelogramLoadView extends View {

    private static final int COUNT = 3;
    private static final int DIM_ALPHA = 70;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] alphas = new int[COUNT];
    private ValueAnimator animator;

    public ThreeParallelogramLoadView(Context context) {
        this(context, null);
    }

    public ThreeParallelogramLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeParallelogramLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFF4F7B);
        resetIcons();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** All bars back to the dim state. */
    void resetIcons() {
        for (int i = 0; i < COUNT; i++) {
            alphas[i] = DIM_ALPHA;
        }
        invalidate();
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, COUNT);
            animator.setDuration(900);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new ThreeParallelogramAnimatorListener(this));
            animator.addUpdateListener(animation -> {
                int lit = Math.min(COUNT - 1, (int) animation.getAnimatedValue());
                for (int i = 0; i < COUNT; i++) {
                    alphas[i] = i == lit ? 255 : DIM_ALPHA;
                }
                invalidate();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        resetIcons();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (36 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float barWidth = getWidth() / (COUNT + 1f);
        float slant = barWidth / 2f;
        for (int i = 0; i < COUNT; i++) {
            float left = i * barWidth + slant / 2f;
            path.reset();
            path.moveTo(left + slant, 0);
            path.lineTo(left + barWidth, 0);
            path.lineTo(left + barWidth - slant, h);
            path.lineTo(left, h);
            path.close();
            paint.setAlpha(alphas[i]);
            canvas.drawPath(path, paint);
        }
    }
}
