/*
 * Draws a row of page dots in which the selected page is a wider rounded bar. The view sizes
 * itself to fit the row exactly and draws nothing for zero or one page. setCount triggers a new
 * measure and a redraw; setCurrentSelected only redraws.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

public class HomeIndicatorView extends View {
    public HomeIndicatorView(Context context) {
        this(context, null);
    }

    public HomeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private Paint normalPaint;
    private Paint selectedPaint;
    private int dotSize;
    private int dotSpacing;
    private int dotRadius;
    private int selectedWidth;

    private int count;
    private int currentIndex;
    private RectF selectedRect;

    private void initPaints(Context context) {
        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(ContextCompat.getColor(context, R.color.home_item_banner_indicator_normal));

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.home_item_banner_indicator_selected));

        // Dot size comes from a dimension; spacing equals the dot size, and the radius is half of
        // it.
        dotSize = context.getResources().getDimensionPixelOffset(R.dimen.margin_small_s);
        dotRadius = dotSize / 2;
        dotSpacing = dotSize;
        selectedWidth = context.getResources().getDimensionPixelOffset(R.dimen.margin_default_s);
        selectedRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0 || count == 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            float cirX = i * (dotSpacing + dotSize);
            if (i > currentIndex) {
                cirX = cirX - dotSize + selectedWidth;
            }
            if (i == currentIndex) {
                selectedRect.set(cirX, 0, cirX + selectedWidth, dotSize);
                canvas.drawRoundRect(selectedRect, dotRadius, dotRadius, selectedPaint);
            } else {
                canvas.drawCircle(cirX + dotRadius, dotRadius, dotRadius, normalPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateMeasuredSize();
    }

    private void updateMeasuredSize() {

        if (count == 0 || count == 1) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        } else {
            // The width is (count - 1) * (spacing + size) + selectedWidth, so 3 pages with the
            // sizes above give 52, matching the last dot's right edge at 44 + 8.
            setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) (dotSpacing * (count - 1) + dotSize * (count - 1) + selectedWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Updates the measured size at once and also requests layout, so the parent places the new
     * width.
     */
    public void setCount(int count) {
        this.count = count;
        updateMeasuredSize();
        requestLayout();
        invalidate();
    }


    public void setCurrentSelected(int position) {

        currentIndex = position;

        invalidate();
    }


}
