/*
 * Draws a spinner of twelve spokes with stepped alpha, turned in 30-degree steps. An endless 600
 * ms ValueAnimator counts 0 to 11, and LoadingUpdateListener writes each value into frame and
 * invalidates the view. onDraw then rotates the spoke ring by frame × 30 degrees. The animation
 * starts on attach or when the view becomes visible and stops on detach or when it is hidden.
 * Stopping drops the animator, so the next start builds a new one.
 */
package com.melnetro.worldtalk.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;

import app.config.ResourceStyleables;
import app.util.DisplayUtil;

public class QMUILoadingView extends View {
    private static final int ANGLE_STEP = 30;
    private static final int LINE_COUNT = 12;
    private int color;
    /**
     * Set by LoadingUpdateListener, which is why this field is package-private.
     */
    int frame = 0;
    private Paint paint;
    private int size;
    private ValueAnimator animator;
    private android.animation.ValueAnimator.AnimatorUpdateListener updateListener = new LoadingUpdateListener(this);

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, int size, int color) {
        super(context);
        this.size = size;
        this.color = color;
        initPaint();
    }

    public QMUILoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.QMUILoadingStyle);
    }

    public QMUILoadingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ResourceStyleables.styleable.QMUILoadingView, defStyleAttr, 0);
        // Styled attribute 0 is the size, defaulting to 22 dp. Attribute 1 is the color,
        // defaulting to -1, which as an ARGB int is opaque white.
        this.size = obtainStyledAttributes.getDimensionPixelSize(0, DisplayUtil.dpToPx(context, 22));
        this.color = obtainStyledAttributes.getInt(1, -1);
        obtainStyledAttributes.recycle();
        initPaint();
    }

    private void drawSpokes(Canvas canvas, int i) {
        // Integer division applies, so a size of 66 gives a stroke of 5 and a spoke of 11.
        int strokeWidth = this.size / 12;
        int spokeLength = this.size / 6;
        this.paint.setStrokeWidth((float) strokeWidth);
        // The first rotation about the center turns the whole ring. The origin then moves to the
        // center, so each spoke is drawn relative to it.
        canvas.rotate((float) i, (float) (this.size / 2), (float) (this.size / 2));
        canvas.translate((float) (this.size / 2), (float) (this.size / 2));
        // The parameter is reused as the loop counter once its angle has been applied.
        i = 0;
        while (i < LINE_COUNT) {
            // Twelve 30-degree turns make one full circle.
            canvas.rotate(ANGLE_STEP);
            i++;
            // Alpha rises with each spoke, from 21 on the first to 255 on the twelfth, which
            // produces the fading tail.
            this.paint.setAlpha((int) ((((float) i) * 255.0f) / LINE_COUNT));
            // The origin moves out to the rim minus half a stroke so the round cap stays inside
            // the view. The spoke is drawn inward, and the next translate returns the origin to
            // the center.
            canvas.translate(0.0f, (float) ((-this.size) / 2 + (strokeWidth / 2)));
            canvas.drawLine(0.0f, 0.0f, 0.0f, (float) spokeLength, this.paint);
            canvas.translate(0.0f, (float) ((this.size / 2) - (strokeWidth / 2)));
        }
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(this.color);
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public void startAnimation() {
        if (this.animator == null) {
            // Values 0 through 11 over 600 ms with linear timing give twelve evenly paced frames
            // per turn.
            this.animator = ValueAnimator.ofInt(new int[]{0, 11});
            this.animator.addUpdateListener(this.updateListener);
            this.animator.setDuration(600);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.start();
        } else if (!this.animator.isStarted()) {
            this.animator.start();
        }
    }

    public void stopAnimation() {
        if (this.animator != null) {
            // Setting the animator to null afterwards makes the next startAnimation build a fresh
            // one.
            this.animator.removeUpdateListener(this.updateListener);
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
            this.animator = null;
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // restoreToCount undoes every transform applied by drawSpokes, so each draw starts from an
        // unrotated canvas.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, Canvas.ALL_SAVE_FLAG);
        drawSpokes(canvas, this.frame * ANGLE_STEP);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always a square of size pixels whatever the parent specifies; setSize calls
        // requestLayout so a new size takes effect.
        setMeasuredDimension(this.size, this.size);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, with changedView set to that
        // ancestor.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
