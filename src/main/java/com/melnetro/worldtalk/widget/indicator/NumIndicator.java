/*
 * A banner indicator that shows the current page as an "n/total" label on a translucent rounded
 * pill. getIndicatorView positions the pill in the banner using the config's gravity and margins.
 * onMeasure sizes it to the fixed pill, and onDraw paints the pill and then the text. With one
 * page or none, onDraw paints nothing and onMeasure keeps the base measurement.
 */
package com.melnetro.worldtalk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

import org.jetbrains.annotations.NotNull;

public class NumIndicator extends BaseIndicator {

    private int indicatorWidth;
    private int indicatorHeight;
    private int cornerRadius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All sizes are dp converted to pixels: text 10, pill 30 by 15 and corner radius 20. The
        // radius is more than half the height, so both ends are fully rounded.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = BannerUtils.dp2px(30);
        indicatorHeight = BannerUtils.dp2px(15);
        cornerRadius = BannerUtils.dp2px(20);
    }


    @NonNull
    @NotNull
    @Override
    public View getIndicatorView() {
        // Layout params are set only when the indicator is attached to the banner; otherwise the
        // caller places the view.
        if (config.isAttachToBanner()) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // RIGHT (2) places the pill at the top, not the bottom. Any other value keeps the default
            // gravity.
            switch (config.getGravity()) {
                case IndicatorConfig.Direction.LEFT:
                    params.gravity = Gravity.START | Gravity.BOTTOM;
                    break;
                case IndicatorConfig.Direction.CENTER:
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                case IndicatorConfig.Direction.RIGHT:
                    params.gravity = Gravity.END | Gravity.TOP;
                    break;
            }
            params.leftMargin = config.getMargins().leftMargin;
            params.rightMargin = config.getMargins().rightMargin;
            params.topMargin = config.getMargins().topMargin;
            params.bottomMargin = config.getMargins().bottomMargin;
            setLayoutParams(params);
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // A single page shows no counter.
        if (count <= 1) {
            return;
        }
        RectF rectF = new RectF(0, 0, indicatorWidth, indicatorHeight);
        // This color is black with alpha 0x70, about 44% opaque.
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
        // The position is zero-based, so index 2 of 5 reads "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        // The text is centered on the midpoint by Align.CENTER, with its baseline at 70% of the
        // pill height.
        canvas.drawText(text, indicatorWidth / 2, (float) (indicatorHeight * 0.7), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // This fixed size overrides whatever super.onMeasure chose.
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }
}
