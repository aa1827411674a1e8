package com.melnetro.worldtalk.widget.WaterWave.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Draws water-like rings that spread from the centre behind its children (the call screens put
 * the caller's head there). Rings start at the size of the smaller side's half minus the
 * amplitude and grow by the amplitude while fading out. start/update/refresh/onContentMeasured
 * (re)start the rings after the content was measured.
 */
public class WaveLayout extends FrameLayout {

    private static final int RING_COUNT = 3;
    private static final long PERIOD = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int amplitude;
    private float progress;
    private ValueAnimator animator;

    public WaveLayout(Context context) {
        this(context, null);
    }

    public WaveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /** How far, in pixels, a ring spreads before it disappears. */
    public void setAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }

    public void start() {
        if (amplitude <= 0) {
            amplitude = Math.min(getWidth(), getHeight()) / 4;
        }
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(PERIOD);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void update() {
        start();
    }

    public void refresh() {
        start();
    }

    public void onContentMeasured() {
        start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (amplitude <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float base = Math.max(0, Math.min(cx, cy) - amplitude);
        for (int i = 0; i < RING_COUNT; i++) {
            float p = (progress + (float) i / RING_COUNT) % 1f;
            paint.setAlpha((int) (80 * (1 - p)));
            canvas.drawCircle(cx, cy, base + amplitude * p, paint);
        }
    }
}
