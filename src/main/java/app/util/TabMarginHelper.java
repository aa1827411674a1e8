/*
 * Sets equal left and right margins on each tab view of a TabLayout. It reaches the tab views
 * through the layout's first child, which must be a ViewGroup.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class TabMarginHelper {

    public static void setTabMargins(TabLayout tabLayout, int margin) {
        View childAt = tabLayout.getChildAt(0);
        if (childAt instanceof ViewGroup) {
            ViewGroup tabLayoutChild = (ViewGroup) childAt;
            for (int i = 0; i < tabLayoutChild.getChildCount(); i++) {
                View tabView = tabLayoutChild.getChildAt(i);
                // Tab views without margin-capable layout params keep their margins.
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = margin;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
                }
            }
            // A relayout is requested only when the first child was a ViewGroup.
            tabLayout.requestLayout();
        }
    }
}
