/*
 * Plain view that fills an anti-aliased circle in the color given to setColor, which stores it,
 * applies it to the paint and redraws; the getter and setter let a property animator drive it by
 * the name "color".
 */
package com.melnetro.worldtalk.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint paint;
    private int width;
    private int color;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The diameter is the width captured in onLayout, centered at (width/2, width/2), so a
        // view taller than wide shows the circle at its top; integer division makes width 101 give
        // center and radius 50.
        canvas.drawCircle(width/2, width/2, width/2, paint);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;

        paint.setColor(color);

        invalidate();
    }
}
