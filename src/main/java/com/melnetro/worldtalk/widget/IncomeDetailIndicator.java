/*
 * Horizontal tab strip over a ViewPager, with a small rounded bar under the selected tab.
 * setTitles builds bold text tabs and wires clicks. bindViewPager subscribes to page changes,
 * selects the start page and highlights its text. Layout places the bar under the first tab and
 * records the second tab as its target. updateIndicator then slides the bar toward that target and
 * blends its color with the scroll offset.
 */
package com.melnetro.worldtalk.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.worldtalk.huawei.R;

import app.config.ResourceStyleables;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailIndicator extends LinearLayout {
    private static final int DEFAULT_VISIBLE_COUNT = 4;

    ViewPager viewPager;

    private List<String> titles;
    /**
     * Scroll-driven offset added to indicatorX at draw time.
     */
    private int translateX;
    /**
     * Bar's left edge when resting on the first tab.
     */
    private int indicatorX;
    /**
     * Bar width, 12dp, not the width of a tab.
     */
    private int tabWidth;
    /**
     * Bar's left edge when centered on the second tab.
     */
    private int targetX;
    private RectF indicatorRect;
    /**
     * These initializers run after the LinearLayout constructor, so getContext() already holds the
     * context.
     */
    private int selectedColor = ContextCompat.getColor(getContext(), R.color.income_detail_tab_color1);
    private int normalColor   = ContextCompat.getColor(getContext(), R.color.income_detail_tab_color2);
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Number of tab slots the width is split into before tabs are laid out.
     */
    private int visibleCount;
    private int indicatorHeight;
    private List<View> tabViews;
    PageOnChangeListener pageChangeListener;

    public IncomeDetailIndicator(Context context) {
        this(context, null);
    }

    public interface PageOnChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The bar rectangle spans from minus its height up to 0, so translating to the view's
        // bottom draws it just above the bottom edge.
        canvas.translate(indicatorX + translateX, getHeight());
        canvas.drawRoundRect(indicatorRect, indicatorHeight *2, indicatorHeight *2, indicatorPaint);
        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b + 25);
        // The history screen shares this layout and sets no titles: no tabs, no bar to place.
        if (tabViews == null) return;

        // Each value centers the bar on one of the first two tabs: a tab from 36 to 100 with a
        // 36px bar gives 68 - 18 = 50.
        indicatorX = (tabViews.get(0).getLeft() + tabViews.get(0).getRight()) / 2 - tabWidth / 2;
        // Requires at least two tabs.
        targetX = (tabViews.get(1).getLeft() + tabViews.get(1).getRight()) / 2 - tabWidth / 2;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before onLayout knows real tab positions, the bar starts centered in the first of
        // visibleCount equal slots. At 1080px with 4 slots and a 36px bar, that is 135 - 18 = 117.
        tabWidth = DensityUtils.dp2px(getContext(), 12);
        indicatorHeight = DensityUtils.dp2px(getContext(), 4);
        indicatorRect = new RectF(0, -indicatorHeight, tabWidth, 0);
        indicatorX = w / visibleCount / 2 - tabWidth / 2;
    }

    public void setHighLightText(int position) {
        // All tabs are reset first, so only one tab is dark at a time. A position with no TextView
        // child leaves all tabs reset.
        resetTextColors();
        View childView = getChildAt(position);
        if (childView instanceof TextView) {
            TextView tab = (TextView) childView;
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        }
    }

    public void setPageOnChangeListener(PageOnChangeListener pageOnChangeListener) {
        this.pageChangeListener = pageOnChangeListener;
    }

    public void setTitles(List<String> titles) {
        // Tabs are appended after any existing children. tabViews is replaced with only the new
        // ones, but bindTabClicks rewires every child.
        tabViews = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            TextView tabView = createTabView(titles.get(i), i);
            addView(tabView);
            tabViews.add(tabView);
        }
        bindTabClicks();
    }


    public IncomeDetailIndicator(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public IncomeDetailIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorPaint.setStyle(Paint.Style.FILL);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleables.styleable.IncomeDetailIndicator);
        visibleCount = a.getInt(0, DEFAULT_VISIBLE_COUNT);
        // A non-positive count falls back to 4, which keeps the division in onSizeChanged valid.
        if (visibleCount <= 0) {
            visibleCount = DEFAULT_VISIBLE_COUNT;
        }

        a.recycle();
        titles = new ArrayList<>();
    }

    public void bindViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        // The listener is added before the item is set, so it also hears this first selection.
        this.viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(this));
        viewPager.setCurrentItem(position);

        setHighLightText(position);
    }


    public void bindTabClicks() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // The listener is given the child index, which matches the page index when tabs are
            // the only children.
            childAt.setOnClickListener(new IndicatorTabClickListener(this, i));
        }
    }

    public void updateIndicator(int position, float positionOffset) {
        // Offsets reported for page 1 and beyond are ignored, so the bar only travels between the
        // first and second tabs.
        if (position == 1) {
            return;
        }
        // move the indicator towards the second tab and blend its color
        translateX = (int) ((targetX - indicatorX) * positionOffset);

        int startRGB = selectedColor;
        int endRGB = normalColor;
        // Offset 0 gives the selected color and 1 the normal color.
        int newRgb = (int) new ArgbEvaluator().evaluate(positionOffset, startRGB, endRGB);
        indicatorPaint.setColor(newRgb);

        invalidate();
    }

    private TextView createTabView(String s, int position) {
        TextView tabView = new TextView(getContext());


        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The second tab gets a wider left gap and a right gap; every other tab gets only a 12dp
        // left gap.
        if (position == 1) {
            params.leftMargin = DensityUtils.dp2px(getContext(), 39);
            params.rightMargin = DensityUtils.dp2px(getContext(), 12);
        } else {
            params.leftMargin = DensityUtils.dp2px(getContext(), 12);
        }
        tabView.setPadding(0, 0, 0, DensityUtils.dp2px(getContext(), 8));
        tabView.setLayoutParams(params);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL);
        tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_mid));
        tabView.setText(s);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return tabView;
    }

    public void resetTextColors() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView instanceof TextView) {
                TextView tab = (TextView) childView;
                tab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_mid));
            }
        }
    }
}
