/*
 * CoordinatorLayout behavior that ties a header view to the view with id lyt_tab. Whenever that
 * view changes, the header is moved to the tab's translation minus the home top layout height. For
 * example, with a height of 200 px, a tab at translation 200 puts the header at 0, and a tab at 0
 * puts it at -200. With the no-arg constructor the height stays 0 and the header follows the tab
 * exactly.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.worldtalk.huawei.R;

public class HomeHeadBehavior extends CoordinatorLayout.Behavior {

    private int topLayoutHeight;

    public HomeHeadBehavior() {
    }

    public HomeHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        topLayoutHeight = context.getResources().getDimensionPixelOffset(R.dimen.home_top_layout_height);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency.getId() == R.id.lyt_tab;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        child.setTranslationY(dependency.getTranslationY()-topLayoutHeight);
        return true;
    }
}
