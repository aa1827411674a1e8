/*
 * Round record button that paints a filled background circle with a stroked progress ring over it.
 * onMeasure derives center, radius and stroke width from the measured size and drops the cached
 * arc bounds, onDraw rebuilds them when needed, and setDegrees takes a progress from 0 to 1 and
 * redraws.
 */
package com.melnetro.worldtalk.widget.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

public class VoiceRecordView extends View {

    private int width;
    private int height;
    private int radius;
    private int centerX;
    private int centerY;
    private float strokeWidth;
    private RectF bounds;
    private Paint arcPaint;
    private Paint bgPaint;
    private float degrees;
    private int reservedHeight;
    private int reservedWidth;

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(getResources().getColor(R.color.chat_voice_input_bg));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(getResources().getColor(R.color.chat_exposure_process_4));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);

        centerX = width / 2;
        centerY = height / 2;
        // Radius is the smaller half-dimension: 200 by 160 gives center (100, 80), radius 80 and
        // stroke 8.8.
        radius = centerX > centerY ? centerY : centerX;
        strokeWidth = radius * 0.11f;

        arcPaint.setStrokeWidth(strokeWidth);
        bounds = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        if(bounds == null) {
            // Inset by half the stroke so the ring's outer edge stays inside the view; for 200 by
            // 200, stroke 11 gives bounds 5.5 to 194.5.
            float b = strokeWidth / 2;
            bounds = new RectF(0 + b, 0 + b, centerX * 2 - b, centerY * 2 - b);
        }

        // Two arcs start at the top and each sweeps degrees times 180, one clockwise and one
        // counterclockwise; 0.5, thirty seconds into a recording, draws the upper half and 1
        // closes the ring at the bottom.
        canvas.drawArc(bounds, -90, degrees * 180, false, arcPaint);
        canvas.drawArc(bounds, -90, degrees * -180, false, arcPaint);
    }

    public void setDegrees(float degrees) {
        this.degrees = degrees;
        invalidate();
    }
}
