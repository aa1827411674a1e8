/*
 * An ImageView that clips its drawing to a rounded rectangle covering its own bounds.
 * onSizeChanged rebuilds the rectangle, updateCornerRadius sets the radius from the screen width,
 * and onDraw clips before the image is drawn.
 */
package com.melnetro.worldtalk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.app.MyApp;

@SuppressLint("AppCompatCustomView")
public class CircleRectView extends ImageView {
    private float cornerRadius = 0f;
    private RectF roundRect;
    private float screenWidth = MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    private Path clipPath;

    public CircleRectView(Context context) {
        super(context);
        initPath();
    }

    public CircleRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public CircleRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable or a zero size there is nothing to clip, so drawing is skipped
        // entirely.
        if (getDrawable() == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Log.d("size onDraw", "w = "+ roundRect.width() + " h = "+ roundRect.height());
        clipPath.reset();
        clipPath.addRoundRect(roundRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("size changed", "w = "+ w + " h = "+ h);
        roundRect = new RectF(0,0,w,h);
    }

    /**
     * 根据传入的值更新圆角半径
     */
    public void updateCornerRadius(int padding) {
            // When half the screen width exceeds padding, the radius is the full screen width,
            // which gives fully rounded ends. Otherwise the radius is the width minus padding.
            // With a 1080px screen, a padding of 300 gives 1080, and 600 gives 480.
            if (screenWidth * 0.5 > padding) {
                cornerRadius = screenWidth;
            } else {
                cornerRadius = screenWidth - padding;
            }
            invalidate();
    }
}
