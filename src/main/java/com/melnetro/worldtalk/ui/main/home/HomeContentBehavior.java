/*
 * Lays out the home content view below the tab bar inside a CoordinatorLayout. The content depends
 * on the view with id lyt_tab and follows that view's vertical translation, offset by the tab
 * height. It is measured to the parent height minus that same tab height.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.huawei.R;

public class HomeContentBehavior extends CoordinatorLayout.Behavior {
    private int headerHeight;
    private int tabHeight;

    /**
     * With this constructor tabHeight stays 0, so the content is neither shifted below the tab nor
     * shortened.
     */
    public HomeContentBehavior() {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.lyt_tab;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {

        // Keeps the content just under the tab as the tab slides. With the tab at translationY -50
        // and a tab height of 120, the content sits at 70.
        child.setTranslationY(dependency.getTranslationY() + tabHeight);

        return true;
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
                                  int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        // Height is forced to EXACTLY the parent size less the tab, e.g. 1920 - 120 = 1800, so the
        // content fills what remains below the tab. Width keeps the parent spec unchanged.
        child.measure(parentWidthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(parentHeightMeasureSpec) - tabHeight, View.MeasureSpec.EXACTLY));
        return true;
    }

    public HomeContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_top_layout_height);

        tabHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_tab_layout_height);
    }


}
