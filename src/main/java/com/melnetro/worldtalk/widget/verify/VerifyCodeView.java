/*
 * A custom view that paints a text code over a solid background with random noise points and
 * lines, drawing each character in a random color on a randomly rotated canvas. XML attributes set
 * the code, background color, font size and noise counts. Measuring records the view size, which
 * drawing needs for positions and random ranges. setCodeText replaces the code and requests a
 * redraw, checkCode compares input with the code using a case-sensitive equals, and every onDraw
 * produces new random noise, colors and rotations.
 */
package com.melnetro.worldtalk.widget.verify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.config.ResourceStyleables;

import java.util.Random;

public class VerifyCodeView extends View {

    /**
     * 背景颜色
     */
    private int backgroundColor;

    /**
     * 每个字符的高度(以此来确定验证字符串的宽度)
     */
    private int fontSize;

    /**
     * view的宽度
     */
    private int viewWidth;

    /**
     * view的高度
     */
    private int viewHeight;

    /**
     * 绘制字符串的画笔
     */
    private Paint textPaint;

    /**
     * 绘制随机点的画笔
     */
    private Paint pointPaint;

    /**
     * 绘制随机线的画笔
     */
    private Paint linePaint;

    private Random random;


    // 随机点的个数
    private static final int DEFAULT_POINT_COUNT = 100;
    /**
     * Only readAttributes sets the defaults, so with the one-argument constructor pointCount,
     * lineCount, fontSize and backgroundColor all stay 0.
     */
    private int pointCount;
    // 随机线的条数
    private static final int DEFAULT_LINE_COUNT = 4;
    private int lineCount;

    /**
     * drawCode needs this to be non-null and non-empty, because it divides the measured width by
     * its length.
     */
    private String code;
    // 旋转角度的最大值
    private static final int MAX_ROTATION = 24;

    public VerifyCodeView(Context context) {
        super(context);
        initPaints();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaints();
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    // 初始化配置
    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index into the styleable array, so the indices below must match the
        // order in which the styleable is declared.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.VerifyCodeView);
        if (a != null) {
            // 属性下标: 0 背景色, 1 验证码, 2 字号, 3 线条数, 4 点数
            code = a.getString(1);
            backgroundColor = a.getColor(0, Color.WHITE);
            // The default of 32 sp is converted to pixels with the current display metrics.
            fontSize = a.getDimensionPixelSize(2,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));
            pointCount = a.getInt(4, DEFAULT_POINT_COUNT);
            lineCount = a.getInt(3, DEFAULT_LINE_COUNT);
        }
        a.recycle();
    }

    private void initPaints() {
        random = new Random();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size comes from fontSize, so readAttributes must run first, as it does in the
        // two-argument and three-argument constructors.
        textPaint.setTextSize(fontSize);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Point and line colors are chosen once per view, while character colors change on every
        // draw.
        pointPaint.setColor(Color.argb(0xFF, randomChannel(), randomChannel(), randomChannel()));
        pointPaint.setStrokeWidth(1);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.argb(0xFF, randomChannel(), randomChannel(), randomChannel()));
    }

    // [1~255]
    private int randomChannel() {
        // nextInt(255) returns 0 to 254, and adding 1 keeps every channel above zero.
        return random.nextInt(0xFF) + 1;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fallback size of 90x40 dp when the parent does not impose an exact size.
        int defaultWidth = dpToPx(90);
        int defaultHeight = dpToPx(40);
        int width = measureWidth(widthMeasureSpec, defaultWidth);
        int height = measureHeight(heightMeasureSpec, defaultHeight);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        // EXACTLY uses the parent's size, AT_MOST caps the default at it, and UNSPECIFIED keeps
        // the default. For example, AT_MOST 200 px with a 270 px default gives 200.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        // Cached because onDraw centers the text and picks random coordinates within this width.
        viewWidth = Math.max(result, getSuggestedMinimumWidth());
        return viewWidth;
    }

    private int measureHeight(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        viewHeight = Math.max(result, getSuggestedMinimumHeight());
        return viewHeight;
    }

    /**
     * 对外部暴露的方法，以便于生成动态验证码
     */
    public void setCodeText(String code) {
        this.code = code;
        // postInvalidate may be called from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * 检测验证码是否正确
     */
    public boolean checkCode(String inputCode) {
        // Throws on null input; a null code makes the result false.
        return inputCode.equals(code);
    }

    /**
     * 绘制验证码字符
     */
    private void drawCode(Canvas canvas) {
        char[] chars = code.toCharArray();
        // The full string width centers the code. For example, 4 characters measuring 160 px give
        // itemWidth 40 and a starting x of (viewWidth - 160) / 2. Stepping by the average width
        // spaces glyphs evenly, not by each glyph's own width.
        float textWidth = textPaint.measureText(code);
        float descent = textPaint.descent();
        float ascent = textPaint.ascent();

        // 获取单个字符平均的宽度，确定坐标位置
        int itemWidth = (int) (textWidth / code.length());
        // 起始x坐标
        float x = (viewWidth - textWidth) / 2;
        // 起始y坐标
        float y = (int) (viewHeight * 4 / 5);
        // Each character gets its own save, rotation and restore, so rotations do not add up
        // across characters; the baseline sits at four fifths of the view height.
        for (int i = 0; i < chars.length; i++) {
            canvas.save();//保存当前canvas
            rotateCanvas(canvas);//旋转画布
            // 设置随机的颜色值
            textPaint.setColor(Color.argb(0xFF, randomChannel(), randomChannel(), randomChannel()));
            canvas.drawText(String.valueOf(chars[i]), x, y, textPaint);
            x += itemWidth;
            canvas.restore();//将画布拉回原位
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The drawing order sets the layering: background, then points, then lines, with the
        // characters on top.
        canvas.drawColor(backgroundColor);
        drawNoisePoints(canvas);
        drawNoiseLines(canvas);
        drawCode(canvas);
    }

    // canvas 绕画布中心随机旋转 (-MAX_ROTATION, MAX_ROTATION)
    private void rotateCanvas(Canvas canvas) {
        boolean clockwise = random.nextBoolean();
        // nextInt(24) gives 0 to 23 degrees, negated half the time, so the angle lies between -23
        // and 23.
        int rotation = random.nextInt(MAX_ROTATION);
        if (!clockwise) {
            rotation = -rotation;
        }
        // The pivot is the view center, not the character, so characters farther from the center
        // move more when rotated.
        canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);
    }


    // 绘制噪点
    private void drawNoisePoints(Canvas canvas) {
        for (int i = 0; i < pointCount; i++) {
            // nextInt needs viewWidth and viewHeight above zero, which holds once the view has
            // been measured at a non-zero size.
            canvas.drawPoint(random.nextInt(viewWidth), random.nextInt(viewHeight), pointPaint);
        }
    }

    // 绘制噪线
    private void drawNoiseLines(Canvas canvas) {
        for (int i = 0; i < lineCount; i++) {
            canvas.drawLine(random.nextInt(viewWidth), random.nextInt(viewHeight),
                    random.nextInt(viewWidth), random.nextInt(viewHeight), linePaint);
        }
    }

    private int dpToPx(float dp) {
        // Converts using the display density; for example, 90 dp at density 3 is 270 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
