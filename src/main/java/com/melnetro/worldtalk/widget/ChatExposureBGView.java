/*
 * Draws a circular ring stroked with a sweep gradient over four colors. onMeasure stores the width
 * and its half, onSizeChanged builds the ring's bounds from them and moves the gradient's center
 * there, and onDraw strokes the full circle. The ring is sized from the width alone.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

public class ChatExposureBGView extends View {

    private Paint paint;
    private int strokeWidth;
    private RectF arcBounds;
    private int center;
    private int viewWidth;

    public ChatExposureBGView(@NonNull Context context) {
        this(context, null);
    }

    public ChatExposureBGView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExposureBGView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        setWillNotDraw(false);
    }

    private void initPaint(Context ctx) {
        //初始化画笔并设置消除锯齿(让边框圆滑)
        paint = new Paint();
        paint.setAntiAlias(true);
        strokeWidth = ctx.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l);
        paint.setStrokeWidth(strokeWidth);
        //颜色渐变
        int[] colors = {
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_0),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_1),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_2),
                ContextCompat.getColor(MyApp.getInstance(), R.color.chat_exposure_icon_border_3),
        };
        // center is still 0 here, so the gradient is built around the origin and onSizeChanged
        // later shifts it with a local matrix.
        Shader sweepGradient = new SweepGradient(center, center, colors, null);
        paint.setShader(sweepGradient);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // onSizeChanged reads these two values to place the ring and the gradient.
        center = viewWidth / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the bounds by half the stroke so the stroke's outer edge meets the view edge;
        // with width 100 and stroke 4 the bounds run from 2 to 98 on both axes.
        int diameter = strokeWidth / 2;
        arcBounds = new RectF(diameter, diameter, viewWidth - diameter, viewWidth - diameter);
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setTranslate(center, center);
        paint.getShader().setLocalMatrix(shaderMatrix);
    }
}
