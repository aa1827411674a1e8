/*
 * Base behavior for menu children that follow the view with id lyt_content. Each layout shifts the
 * child down by getOffsetTop, and each change in that view's translationY sets the child's alpha
 * and translationY in stages and swaps the indicator image. Subclasses supply the row offset, item
 * count and indicator id. setExpanded chooses whether children stay visible while sliding or stay
 * hidden until their own fade band.
 */
package com.melnetro.worldtalk.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

public abstract class ChatChildBehavior extends CoordinatorLayout.Behavior {

    /**
     * These are cached on the first onLayoutChild and stay 0 before it, so any earlier
     * dependent-change callback computes with zero heights.
     */
    protected int itemHeight;
    protected int dividerHeight;

    /**
     * When true, children stay opaque and slide with the content; when false, they stay
     * transparent and stacked until their fade band.
     */
    protected boolean expanded;

    private float initialOffset;

    /**
     * Reads application resources rather than a view, so static code such as
     * ChatContentBehavior.getPeekHeight can call it before any layout.
     */
    public static int getItemHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.circle_msg_type_item_height);
    }

    public static int getDividerHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.chat_menu_divider);
    }

    protected int getOffsetTop() {
        return dividerHeight;
    }

    public ChatChildBehavior() {
    }

    private ImageView indicatorView;

    public ChatChildBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialOffset = getCollapsedOffset();
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.lyt_content;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        float itemHeight = this.itemHeight + this.dividerHeight;
        // 渐显区间为四个条目高度，分成五段
        float range = itemHeight * 4;

        float gap = range / 5;

        float t = 0;

        float translationY = dependency.getTranslationY();
        float current1 = getItemCount() * gap;
        // current cancels the row shift from getOffsetTop and leaves only the divider, e.g. for
        // Chat0 with row 41 and divider 1: -(1 + 5 * 41) + 1 = -205, which is back at the top.
        float current = -getOffsetTop() + getDividerHeight();

        // With row 41, range is 164 and gap is 32.8; at or below 82 px of content travel the child
        // holds its stacked position.
        if (translationY <= 2 * itemHeight) {
            child.setAlpha(expanded ? 1 : 0);
            t = current;
        } else if (translationY < 2 * itemHeight + range) {
            translationY -= 2 * itemHeight;
            if (getItemCount() != 0) {
                if (getItemCount() > 1 && translationY < gap * (getItemCount() - 1)) {
                    if (expanded) {
                        // Expanded children slide linearly away from current across the first
                        // count - 1 gaps.
                        t = current + (getOffsetTop() - itemHeight - dividerHeight * 2) * (translationY / (gap * (getItemCount() - 1)));
                    } else {
                        t = current;
                    }
                    child.setAlpha(expanded ? 1 : 0);
                } else if (translationY > current1) {
                    child.setAlpha(1);
                } else {
                    // This is the child's own fade band; e.g. Chat0 at 147.6 past two rows gives
                    // (147.6 - 131.2) / 32.8 = 0.5, so alpha is 0.5 when collapsed and
                    // translationY is -20.5.
                    translationY = translationY - gap * (getItemCount() - 1);
                    translationY = translationY / gap;
                    child.setAlpha(expanded ? 1 : translationY);
                    t = (1 - translationY) * (-itemHeight);
                }
            }
        } else {
            child.setTranslationY(0);
            child.setAlpha(1);
        }
        // t starts at 0, so the final branch and a zero item count leave the child at its laid-out
        // position.
        child.setTranslationY(t);
        if (indicatorView != null) {
            if (expanded) {
                // The open image shows while the child is within two dividers of its stacked
                // position.
                if (Math.abs(current) - Math.abs(t) < dividerHeight * 2) {
                    indicatorView.setImageResource(R.mipmap.ic_circle_msg_open);
                } else {
                    indicatorView.setImageResource(R.mipmap.ic_circle_msg_checked);
                }
            } else {
                indicatorView.setImageResource(R.mipmap.ic_circle_msg_checked);
            }
        }
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        // A zero divider doubles as the not-yet-loaded flag, so the sizes are read once unless the
        // dimension itself is 0.
        if (dividerHeight == 0) {
            dividerHeight = getDividerHeight();
            itemHeight = getItemHeight();
        }
        parent.onLayoutChild(child, layoutDirection);
        if (getIndicatorId() != -1) {
            indicatorView = parent.findViewById(getIndicatorId());
        }
        // This is applied after every standard layout, so the translations set above are relative
        // to this shifted top.
        child.offsetTopAndBottom(getOffsetTop());
        return true;
    }

    public abstract int getIndicatorId();

    public abstract float getCollapsedOffset();

    public int getItemCount() {
        return 0;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
