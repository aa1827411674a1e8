/*
 * Volume meter drawn as a bottom-up stack of seven trapezoid bars, lit up to the level of the
 * latest decibel reading clamped to 50–90. Sizes are fixed from the height given in the second
 * measure pass, and the bar paths are built once at that point. setVolumeLevel maps a reading to a
 * bar index and invalidates, and onDraw fills every bar up to that index.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

public class VoiceVolumeView extends View {

    private int viewHeight; // 控件宽高
    private int barWidth; // 条块宽度
    private int barHeight; // 条块高度
    private int barGap; // 两个条块间间隙
    private int onSizeChangedHeight; // 首次测量时的高度规格
    private Paint paint; // 画笔
    private Path[] barPaths; // 条块对象
    private Context context;
    private final int MIN_LEVEL = 50; // 最小分贝
    private final int MAX_LEVEL = 90; // 最大分贝
    private final int LEVEL_COUNT = 7; // 刻度等级数量
    private double[] levelThresholds; // 刻度阈值
    /**
     * Index of the highest bar drawn. At 0, one bar still shows.
     */
    private double currentLevel = 0; // 当前刻度

    public VoiceVolumeView(Context context) {
        this(context, null);
    }

    public VoiceVolumeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 marks that no measure pass has happened yet.
        onSizeChangedHeight = -1;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // 初始化刻度阈值
        levelThresholds = new double[LEVEL_COUNT];
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Integer arithmetic, 40·(i+1)/8 added to 50, gives thresholds of 55, 60, 65, 70, 75,
            // 80 and 85.
            levelThresholds[i] = MIN_LEVEL + (i + 1) * (MAX_LEVEL - MIN_LEVEL) / (LEVEL_COUNT + 1);
        }
        // 初始化条块数组
        barPaths = new Path[LEVEL_COUNT];
        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.chat_voice_level_content));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentLevelInt = (int) currentLevel;
        // The loop is inclusive, so level 0 still draws the bottom bar.
        for (int i = 0; i <= currentLevelInt; i++) {
            canvas.drawPath(barPaths[i], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass only records the spec and reports 0×0. Real sizes are taken on the next
        // pass.
        if (onSizeChangedHeight == -1) {
            // 首次测量只记录高度规格
            onSizeChangedHeight = heightMeasureSpec;
            setMeasuredDimension(0, 0);
            return;
        }
        // Sizes are computed once. Later height changes are ignored because viewHeight is already
        // nonzero.
        if (viewHeight == 0) {
            // 初始化宽高相关变量
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            // The height is split into 10 units: seven bars plus six half-height gaps. For
            // example, a height of 200 gives bars 20 high, gaps of 10 and a width of 60.
            barHeight = (int) ((viewHeight / (float) 1) / (LEVEL_COUNT + 3));
            barGap = barHeight / 2;
            barWidth = barHeight * 3;
            // 初始化每个条块对象
            buildBarPaths();
        }
        int viewWidth = barWidth;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setVolumeLevel(double soundVolume) {
        // Clamping keeps every reading inside the threshold range.
        if (soundVolume > MAX_LEVEL) {
            // 最大分贝
            soundVolume = MAX_LEVEL;
        } else if (soundVolume < MIN_LEVEL) {
            // 最小分贝
            soundVolume = MIN_LEVEL;
        }
        // The level is the index of the first threshold above the volume. For example, 62 dB gives
        // level 2, which draws three bars. At 85 or more the top level is used, which draws all
        // bars.
        for (int i = 0; i < levelThresholds.length; i++) {
            if (soundVolume < levelThresholds[i] || i == levelThresholds.length - 1) {
                if (i == soundVolume) {
                    return;
                } else {
                    currentLevel = i;
                    break;
                }
            }
        }
        invalidate();
    }

    /**
     * With height 200, bar i starts at top 180−30i, so bar 0 is at 180 and bar 6 is at 0. Its top
     * edge reaches 30+4i, because 30/7 is 4 in integer division. The bottom edge is barGap
     * shorter, which slants the right side into a trapezoid.
     */
    private void buildBarPaths() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            float top = viewHeight - barHeight - barHeight * i - barGap * i;
            float right = barWidth / 2 + ((barWidth / 2) / LEVEL_COUNT) * i;
            Path path = new Path();
            path.moveTo(0, top);
            path.rLineTo(right, 0);
            path.lineTo(right - barGap, top + barHeight);
            path.lineTo(0, top + barHeight);
            path.close();
            barPaths[i] = path;
        }
    }

}
