/*
 * Image view that clips its drawing to a rounded rectangle with a 12 px corner radius. The shape
 * is rebuilt on each draw as a path of straight edges and quadratic corner curves, using the width
 * and height that onLayout saved. Below API 18 the view draws in a software layer, since
 * hardware-accelerated clipPath is only available from API 18.
 */
package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("ViewConstructor")
public class RectangleView extends AppCompatImageView {

    // 圆角
    private final float r = 12;
    /**
     * Last laid-out size; both stay 0 before the first layout, so nothing is clipped until then.
     */
    float width, height;

    public RectangleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }


    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping needs a width of at least 12 and a height above 12; in a 100 x 60 view, the top
        // edge runs from (12,0) to (88,0) before curving down to (100,12).
        if (width >= r && height > r) {
            Path path = new Path();
            // The path starts just right of the top-left corner and closes back at the same point
            // after the last curve.
            path.moveTo(r, 0);
            //左上角横线
            path.lineTo(width - r, 0);
            //右上角弧线
            path.quadTo(width, 0, width, r);
            //右侧竖线
            path.lineTo(width, height - r);
            //右下角弧线
            path.quadTo(width, height, width - r, height);
            //底部横线
            path.lineTo(r, height);
            //左下角弧线
            path.quadTo(0, height, 0, height - r);
            //左侧竖线
            path.lineTo(0, r);
            //左上角弧线
            path.quadTo(0, 0, r, 0);
            // The clip is applied before super.onDraw, so the image itself is drawn in the rounded
            // shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }
}
