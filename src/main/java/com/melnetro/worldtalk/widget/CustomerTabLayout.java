/*
 * Wraps TabLayout with one internal tab listener, added in the constructor. That listener routes
 * both a new selection and a reselection of the current tab to notifyItem, which calls the item
 * listener's two methods in turn with the tab position. Extra tab listeners added through
 * addTabSelectListener run beside it, and bindViewPager and setCurrentSelected pass through to
 * TabLayout itself.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout bound to a ViewPager that also tells an item listener which tab was clicked (or
 * selected again).
 */
public class CustomerTabLayout extends TabLayout {

    private OnClickItemLisener clickItemListener;

    public interface OnClickItemLisener {
        default void onClickItem(int position) {
        }

        default void onTabSelected(int position) {
        }
    }

    public CustomerTabLayout(Context context) {
        this(context, null);
    }

    public CustomerTabLayout(Context context, AttributeSet attrs) {
        // tabStyle is the default style attribute TabLayout itself uses in its two-argument
        // constructor.
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public CustomerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                notifyItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                notifyItem(tab.getPosition());
            }
        });
    }

    private void notifyItem(int position) {
        if (clickItemListener != null) {
            // Both methods get the same position on each select or reselect; both default to doing
            // nothing, so a listener overrides only the one it needs.
            clickItemListener.onClickItem(position);
            clickItemListener.onTabSelected(position);
        }
    }

    /** Makes one tab per pager page; autoRefresh also follows later adapter changes. */
    public void bindViewPager(ViewPager viewPager, boolean autoRefresh) {
        setupWithViewPager(viewPager, autoRefresh);
    }

    public void setCurrentSelected(int position) {
        // getTabAt gives null for an out-of-range position, and then nothing happens.
        Tab tab = getTabAt(position);
        if (tab != null) {
            // Selecting goes through the internal listener, so the item listener also hears
            // changes made in code; selecting the current tab arrives as a reselect.
            tab.select();
        }
    }

    public void addTabSelectListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public void setOnClickItemLisener(OnClickItemLisener listener) {
        this.clickItemListener = listener;
    }
}
