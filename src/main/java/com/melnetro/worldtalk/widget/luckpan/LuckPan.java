/*
 * Custom FrameLayout that draws twelve slot images evenly spaced on a circle and highlights at
 * most one slot. initBitmaps decodes the images and fixes the pixel sizes each time a view is
 * constructed. onMeasure sizes the view from the background image, and onDraw walks the slots
 * clockwise from the top, choosing a plain or highlight image for each. Callers select the
 * highlighted slot with setLight and clear it with scheduleReset, which posts LuckPanResetTask
 * after 300 ms. sliceAngle is static and therefore shared by every LuckPan.
 */
package com.melnetro.worldtalk.widget.luckpan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import app.util.DensityUtils;

public class LuckPan extends FrameLayout{

    private Bitmap whiteCircle;//每个点的底
    private Bitmap yellowCircle;//默认按钮图
    private Bitmap panBackground;//圆盘图

    public static final int SLOT_COUNT = 12;
    private Paint paint = new Paint();
    /**
     * Index of the slot drawn with its highlight image, with -1 meaning none. It is
     * package-private so LuckPanResetTask can clear it without going through setLight.
     */
    int lightIndex = -1;
    private int spareValue = 0;
    private int startOffset = 0;

    /**
     * One highlight image per slot, indexed like the slots. initBitmaps fills every entry,
     * alternating between the light and lightbig resources.
     */
    private Bitmap[] lightBitmaps = new Bitmap[SLOT_COUNT];


    /**
     * Degrees between neighboring slots: 30 spreads twelve slots over 360. Both initBitmaps and
     * LuckPanResetTask write it.
     */
    public static int sliceAngle;
    private int radius = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    private int evenNormalSize = 0;
    private int evenLightSize = 0;
    private int oddNormalSize = 0;
    private int oddLightSize = 0;
    private int padding = 0;
    private Rect sourceRect = new Rect();

    public LuckPan(@NonNull Context context) {
        super(context);
        initBitmaps();
    }

    public LuckPan(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    public LuckPan(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initBitmaps();
    }

    private void initBitmaps() {
        whiteCircle = BitmapFactory.decodeResource(getResources(), R.mipmap.pan_circle_white);
        yellowCircle = BitmapFactory.decodeResource(getResources(), R.mipmap.pan_circle_yellow);
        lightBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.light1);
        lightBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig1);
        lightBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.mipmap.light2);
        lightBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig2);
        lightBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.mipmap.light3);
        lightBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig3);
        lightBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.mipmap.light4);
        lightBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig4);
        lightBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.mipmap.light5);
        lightBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig5);
        lightBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.mipmap.light6);
        lightBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.mipmap.lightbig6);
        panBackground = BitmapFactory.decodeResource(getResources(), R.mipmap.luck_pan_circle);

        sliceAngle = 30;

        // The yellow circle's dimensions become the source region for every slot image drawn, not
        // each image's own size.
        sourceRect.set(0, 0, yellowCircle.getWidth(), yellowCircle.getHeight());
        // All four slot sizes are 45 dp, so a highlighted slot draws at the same size as a plain
        // one. radius is the distance in pixels from the view center to each slot center.
        evenNormalSize = DensityUtils.dpToPx(getContext(), 45.0F);
        evenLightSize = DensityUtils.dpToPx(getContext(), 45.0F);
        oddNormalSize = DensityUtils.dpToPx(getContext(), 45.0F);
        oddLightSize = DensityUtils.dpToPx(getContext(), 45.0F);
        padding = DensityUtils.dpToPx(getContext(), 7.0F);
        radius = DensityUtils.dpToPx(getContext(), 157.0F);


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In integer math -30 / 2 - 90 is -105 degrees, and adding half a slice below gives -90
        // for slot 0. Because y grows downward on screen, -90 is straight above the center.
        float offsetAngle = -LuckPan.sliceAngle / 2 - 90;
        final int viewWidth = this.getMeasuredWidth();
        final int viewHeight = this.getMeasuredHeight();
        for (int index = 0; index < SLOT_COUNT; index++) {

            Bitmap bitmap = null;
            int bitmapSize = 0;

            if (index % 2 == 0) {//每一个偶数槽放白色底图表示关闭状态
                bitmapSize = evenNormalSize;
                bitmap = whiteCircle;
                if (index == lightIndex)
                {
                    bitmapSize = evenLightSize;
                    bitmap = lightBitmaps[index];
                }
            } else {//每一个奇数槽放按钮
                bitmapSize = oddNormalSize;
                bitmap = yellowCircle;
                if (index == lightIndex) {
                    bitmapSize = oddLightSize;
                    bitmap = lightBitmaps[index];
                }
            }

            // Slot centers therefore fall at -90, -60, -30 and so on degrees, each step moving
            // clockwise on screen.
            float slotAngle = (float) Math.toRadians(offsetAngle + LuckPan.sliceAngle / 2);
            // The two integer halves drop one pixel for an odd radius: a radius of 471 gives 470.
            float x = (float) (viewWidth / 2 + (radius / 2 + radius / 2) * Math.cos(slotAngle));
            float y = (float) (viewHeight / 2 + (radius / 2 + radius / 2) * Math.sin(slotAngle));

            // The image box is centered on the computed point. bitmapSize / 2 is integer division,
            // so a 135 px size gives 67 on each side and a 134 px box.
            RectF targetRect = new RectF(
                    x - bitmapSize / 2,
                    y - bitmapSize / 2,
                    x + bitmapSize / 2,
                    y + bitmapSize / 2);

            canvas.drawBitmap(bitmap, sourceRect, targetRect, paint);
            offsetAngle += LuckPan.sliceAngle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children, but the final size comes only from the background image and
        // the display width, not from the measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;

        final int imageWidth = panBackground.getWidth();
        final int imageHeight = panBackground.getHeight();
        int finalWidth = 0;
        int finalHeight = 0;

        // A wider image is scaled down to the display width while keeping its aspect ratio.
        // Example: a 1200 x 1000 image on a 1080 px wide display becomes 1080 x 900; a narrower
        // image keeps its own size.
        if (imageWidth > screenWidth) {
            finalHeight = (int) (imageHeight * screenWidth * 1.0 / imageWidth);
            finalWidth = screenWidth;
        } else {
            finalWidth = imageWidth;
            finalHeight = imageHeight;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    public void setLight(int index) {
        // Calling again with the current index skips the redraw.
        if (lightIndex == index)
            return;

        lightIndex = index;
        invalidate();
    }

    public void scheduleReset() {
        // Nothing is posted when no slot is lit. Each call made while a slot is lit posts another
        // task.
        if (lightIndex == -1)
            return;

        postDelayed(new LuckPanResetTask(this), 300);
    }
}
