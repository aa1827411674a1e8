/*
 * Draws a circular progress ring with a centred multiplier label such as "4.5x", and optionally a
 * short hint line under it. The constructors read XML attributes and build the paints.
 * onSizeChanged derives stroke width, arc bounds and text positions from the width, so these
 * values exist only after the first layout. startAnimation creates two animators on its first
 * call: one feeds ProgressUpdateListener and ProgressAnimatorListener, and the other drives
 * processMultiple from 0 to 100 through setProcessMultiple. onDraw reads process and
 * processMultiple on every frame, and onDetachedFromWindow cancels whichever animators are
 * running.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.config.ResourceStyleables;

public class ExposureProgressView extends View {

    /**
     * process runs on a 0 to 1000 scale, and onDraw turns it into degrees as 360 * process / 1000,
     * so 250 sweeps 90 degrees.
     */
    private static final int MAX_PROGRESS = 1000;
    /**
     * Top of the processMultiple range; getProcessStr divides by 10, so 100 shows as "10x".
     */
    private static final int MAX_MULTIPLE = 100;
    /**
     * 画笔相关
     */
    private int angleStart;
    /**
     * Half the view width, set in onSizeChanged; it is also the centre of the sweep gradient.
     */
    private int radius;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint multipleTextPaint;
    private Paint hintTextPaint;
    private Paint centerPaint;
    /**
     * 15% of radius, shared by the track and progress strokes.
     */
    private float strokeWidth;
    private int[] progressColors;
    /**
     * Width of the view, used on both axes to centre the circle and the texts.
     */
    private float viewSize;

    /**
     * 大小相关
     **/
    private float hintTextWidth;
    private float hintTextSize;
    private float hintTextX;
    private float hintTextY;
    private float multipleTextSize;
    /**
     * Baseline of the multiplier when the hint line is shown; multipleTextY is used otherwise.
     */
    private float multipleTextYWithHint;
    private float multipleTextY;
    private RectF arcRect;

    /**
     * 动画相关
     **/
    private ValueAnimator progressAnimator;
    private ObjectAnimator multipleAnimator;
    private String hintText;


    /**
     * 文本进度
     */
    private float process = 0;
    /**
     * Multiplier in tenths (0 to 100) that getProcessStr formats.
     */
    private float processMultiple = 0;
    private boolean showHint = false;

    /**
     * 起始进度默认值0
     */
    int startProcess = 0;
    /**
     * Read by initAnimators; once the animators exist, setDuration writes to the progress animator
     * instead.
     */
    long duration = 2000L;
    private long multipleDuration = 2000L;
    private boolean hideTrackCircle;
    private boolean hideArcTrack;

    public ExposureProgressView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ExposureProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void initAnimators() {
        progressAnimator = ValueAnimator.ofFloat(0, duration);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.addListener(new ProgressAnimatorListener(this));
        progressAnimator.setDuration(duration);

        multipleAnimator = ObjectAnimator.ofFloat(this, "processMultiple", 0, MAX_MULTIPLE);
        multipleAnimator.setDuration(multipleDuration);
    }


    public synchronized float getProcess() {
        return process;
    }

    /**
     * Exactly 100 prints as the integer "10x". Any other value prints with one decimal: 45 gives
     * "4.5x" and 0 gives "0.0x". %.1f follows the default locale, so the decimal separator can be
     * a comma.
     */
    public String getProcessStr() {
        StringBuilder sb = new StringBuilder();
        sb.append(processMultiple == 100 ? String.format("%1$d", (int) (processMultiple / 10)) : String.format("%.1f", processMultiple / 10)).append("x");
        return sb.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the animators from updating a view that is no longer attached.
        super.onDetachedFromWindow();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (multipleAnimator != null && multipleAnimator.isRunning()) {
            multipleAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paint order is filled centre disc, full track ring, progress arc, then text on top. The
        // disc radius of radius - strokeWidth keeps it inside the ring.
        super.onDraw(canvas);
        /*画进度条背景*/
        if (!hideTrackCircle) {
            canvas.drawCircle(viewSize / 2, viewSize / 2, radius - strokeWidth, centerPaint);
        }
        if (!hideArcTrack) {
            canvas.drawArc(arcRect, angleStart, 360, false, trackPaint);
        }
        /*画进度*/
        canvas.drawArc(arcRect, angleStart, 360f * process / MAX_PROGRESS, false, progressPaint);
        /*进度指示文本*/
        if (showHint) {
            canvas.drawText(hintText, hintTextX, hintTextY, hintTextPaint);

        }
        // Measured on every frame because the label changes width as the multiplier animates; the
        // x value centres it horizontally.
        String multipleText = getProcessStr();
        float multipleTextWidth = multipleTextPaint.measureText(multipleText);
        float multipleTextX = viewSize / 2 - multipleTextWidth / 2;
        if (showHint) {
            canvas.drawText(multipleText, multipleTextX, multipleTextYWithHint, multipleTextPaint);
        } else {
            canvas.drawText(multipleText, multipleTextX, multipleTextY, multipleTextPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Everything comes from the width; the height only bounds the arc rectangle. With w = 200,
        // radius is 100 and the stroke is 15. The arc rect is inset by 7.5, so the whole stroke
        // stays inside the view.
        this.viewSize = w;
        this.radius = w / 2;
        this.strokeWidth = radius * 0.15f;

        progressPaint.setStrokeWidth(strokeWidth);
        // Rebuilds the gradient, because its centre depends on radius, which is 0 before the first
        // size change.
        setProgressColors(progressColors);
        trackPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, w - strokeWidth/2, h - strokeWidth/2);

        /*提示文本*/
        hintTextWidth = hintTextPaint.measureText(hintText);

        Paint.FontMetricsInt fontMetricsInt = hintTextPaint.getFontMetricsInt();
        // Centres the hint line around three quarters of the height, then turns that into a
        // baseline by subtracting the negative top. With viewSize 200, top -20 and bottom 5: 100 +
        // 50 - 12 - (-20) = 158.
        hintTextY = viewSize / 2 + viewSize / 4 - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.top;
        hintTextX = viewSize / 2 - hintTextWidth / 2;

        Paint.FontMetricsInt multipleFontMetricsInt = multipleTextPaint.getFontMetricsInt();
        // With the hint shown, the baseline sits half a descent below centre. A bottom of 6 on
        // viewSize 200 gives 103.
        multipleTextYWithHint = viewSize / 2 + multipleFontMetricsInt.bottom / 2;
        // Without the hint, this baseline centres the text box vertically. With top -30 and bottom
        // 8: 100 + (30 - 19) = 111.
        multipleTextY = viewSize / 2 + (-multipleFontMetricsInt.top - (multipleFontMetricsInt.bottom - multipleFontMetricsInt.top) / 2);
    }


    /**
     * Degrees, clockwise from 3 o'clock as Canvas measures them. There is no invalidate here, so
     * the change appears at the next draw.
     */
    public void setAngleStart(int angleStart) {
        this.angleStart = angleStart;
    }

    /**
     * Before startAnimation only the field changes. Afterwards only the progress animator is
     * updated, and the multiplier animator keeps multipleDuration.
     */
    public void setDuration(long duration) {
        if (progressAnimator == null) {
            this.duration = duration;

        } else {
            progressAnimator.setDuration(duration);
        }
    }

    public void setOnAnimatorEndListener(OnAnimatorEndListener listener) {
        this.listener = listener;
    }


    /**
     * The invalidate here is what redraws both the ring and the multiplier label during animation.
     */
    @Keep
    public synchronized void setProcess(@FloatRange(from = 0, to = 1000) float process) {
        this.process = process;
        invalidate();
    }

    /**
     * Does not invalidate; the new multiplier is drawn at the next redraw caused elsewhere, such
     * as setProcess.
     */
    @Keep
    public synchronized void setProcessMultiple(@FloatRange(from = 0, to = 100) float process) {
        this.processMultiple = process;
    }

    /**
     * The SweepGradient spreads the colours around the ring, and null positions space them evenly.
     * The array needs at least two colours.
     */
    public void setProgressColors(int[] progressColors) {
        this.progressColors = progressColors;
        progressPaint.setShader(new SweepGradient(radius, radius, progressColors, null));
    }

    /**
     * Before the animators exist only the field is stored. Afterwards the progress animator's
     * values are replaced with startProcess through 1000.
     */
    public void setStartProcess(@IntRange(from = 0, to = 1000) int startProcess) {
        if (progressAnimator == null) {
            this.startProcess = startProcess;
        } else {
            progressAnimator.setIntValues(startProcess, MAX_PROGRESS);
        }
    }

    /**
     * Text sizes default to 12dp and 25dp. Styleable entries are read by index, and the TypedArray
     * is recycled once read. A hint longer than 6 characters is cut to its first 4 plus "...", so
     * an 8-character string becomes 7.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int defaultHintTextSize = dpToPx(context, 12);
        int defaultMultipleTextSize = dpToPx(context, 25);
        /*加载预设置属性*/
        final TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.ExposureProgressView);
        int hintTextSize = attributes.getDimensionPixelSize(0, defaultHintTextSize);

        final int multipleTextSize = attributes.getDimensionPixelSize(1, defaultMultipleTextSize);
        this.showHint = attributes.getBoolean(4, false);
        this.hideTrackCircle = attributes.getBoolean(3, false);
        this.hideArcTrack = attributes.getBoolean(2, false);
        attributes.recycle();

        this.hintText = context.getString(R.string.match_super_exposure_find);
        if (hintText.length() > 6) {
            hintText = hintText.substring(0, 4) + "...";
        }
        this.hintTextSize = hintTextSize;
        this.multipleTextSize = multipleTextSize;

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.me_card_two_bg));

        multipleTextPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
        multipleTextPaint.setAntiAlias(true);
        multipleTextPaint.setColor(ContextCompat.getColor(context, R.color.chat_voice_input_bg));
        multipleTextPaint.setTextSize(this.multipleTextSize);

        hintTextPaint = new Paint();
        hintTextPaint.setAntiAlias(true);
        hintTextPaint.setColor(ContextCompat.getColor(context, R.color.chat_voice_input_bg));
        hintTextPaint.setTextSize(this.hintTextSize);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Two equal colours give a solid ring until setProgressColors is called. radius is still 0
        // here, and onSizeChanged rebuilds the shader.
        setProgressColors(new int[]{ContextCompat.getColor(MyApp.getInstance(), R.color.chat_voice_input_bg), ContextCompat.getColor(MyApp.getInstance(), R.color.chat_voice_input_bg)});


        centerPaint = new Paint();
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.me_card_two_bg));
    }

    public void clearEndListener() {
        setOnAnimatorEndListener(null);
    }

    /**
     * The animators are built only on the first call, and both are started together.
     */
    public void startAnimation() {
        if (progressAnimator == null) {
            initAnimators();
        }

        multipleAnimator.start();
        progressAnimator.start();
    }

    /**
     * The cast truncates, so 12.6 px becomes 12.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    /**
     * Reports only the progress animator; the multiplier animator is not checked.
     */
    public boolean isAnimating() {
        return progressAnimator == null ? false : progressAnimator.isRunning();
    }

    /**
     * Set through setOnAnimatorEndListener; clearEndListener sets it to null.
     */
    OnAnimatorEndListener listener;

    public interface OnAnimatorEndListener {
        void onAnimatorEnd();
    }

}
