/*
 * Horizontal strip that shows a list of strings as single-line coloured labels in one row.
 * setFlags reuses existing child views: it adds new ones only when the list is longer than the
 * child count and hides the extras, so it never removes children. While drawing, drawChild adds
 * each child's measured width plus the margin and compares the total with the view width recorded
 * in onSizeChanged. The first child that would reach that width is hidden, and the children after
 * it are skipped. A child hidden this way stays hidden until setFlags receives a different list.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.util.List;

public class OneRowFlagLinearLayout extends LinearLayout {

    private Context context;
    private List<String> flags;
    private int itemMargin;
    private int usedWidth;
    private int limitWidth;

    private static final int[] flagBackgrounds = {R.drawable.bg_match_flag_0, R.drawable.bg_match_flag_1, R.drawable.bg_match_flag_2,
            R.drawable.bg_match_flag_3, R.drawable.bg_match_flag_4, R.drawable.bg_match_flag_5};
    private Gson gson;

    public OneRowFlagLinearLayout(Context context) {
        this(context, null);
    }

    public OneRowFlagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRowFlagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        this.context = context;
        itemMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l);
        gson = MyApp.getInstance().getGson();
    }

    public void setFlags(List<String> flags) {
        // A list of the same size and the same JSON form returns early, so rebinding identical
        // data keeps the current texts and visibility, including children hidden by drawChild.
        if (this.flags != null && flags != null && this.flags.size() == flags.size()) {
            String s1 = gson.toJson(this.flags);
            String s2 = gson.toJson(flags);
            if (s1.equals(s2)) {
                return;
            }
        }
        this.flags = flags;
        // The new list is stored before this check, so a null or empty list becomes the value that
        // later calls compare against.
        if (flags == null || flags.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = getChildCount();
        if (count < flags.size()) {
            int minPaddingVertical = context.getResources().getDimensionPixelOffset(R.dimen.margin_mini);
            int minPaddingHorizontal = context.getResources().getDimensionPixelOffset(R.dimen.margin_small);
            for (int i = count; i < flags.size(); i++) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMarginEnd(itemMargin);
                textView.setLayoutParams(lp);
                textView.setPadding(minPaddingHorizontal, minPaddingVertical, minPaddingHorizontal, minPaddingVertical);
                textView.setSingleLine(true);
                // Backgrounds cycle by child index; with six drawables, child 7 gets 7 % 6 = 1.
                textView.setBackgroundResource(flagBackgrounds[i % flagBackgrounds.length]);
                textView.setIncludeFontPadding(false);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(10);
                textView.setMaxEms(7);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // New children start hidden; the loop below shows only those that have a matching
                // string.
                textView.setVisibility(GONE);
                addView(textView);
            }
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Children past the list size are hidden rather than removed, so a later, longer list
            // can reuse them.
            if (i <= flags.size() - 1) {
                getChildAt(i).setVisibility(VISIBLE);
                ((TextView) getChildAt(i)).setText(flags.get(i));
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (indexOfChild(child) == 0) {
            // Child 0 begins a new draw pass, so the running width restarts from zero.
            usedWidth = 0;
        }
        // Once the row is full, later children are skipped without being drawn or hidden.
        if (usedWidth >= limitWidth) {
            return true;
        }
        // Example: a width of 300, a margin of 4 and children 100, 120 and 90 wide give totals of
        // 104, 228 and 322; the third total reaches 300, so that child is hidden.
        usedWidth = usedWidth + child.getMeasuredWidth();
        usedWidth = usedWidth + itemMargin;
        if (usedWidth >= limitWidth) {
            child.setVisibility(GONE);
            return true;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        //直接用父布局的测量规格测量子控件
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The row limit is the whole view width after layout, and drawChild compares the running
        // total against it.
        limitWidth = w;
    }
}
