/*
 * Finds the main screen's views inside a root view and stores them in fields of MainActivity, then
 * nulls those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. unbind works once per binding.
 */
package com.melnetro.worldtalk.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the binding as already cleared.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type; the
        // quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_main, "field 'mTabLayout'", TabLayout.class);
        target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", ConstraintLayout.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mLayoutContainer'", RelativeLayout.class);
        target.guideLineMainTabBadgeChat = Utils.findRequiredViewAsType(source, R.id.guide_line_main_tab_badge_chat, "field 'guideLineMainTabBadgeChat'", Guideline.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call ends here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.containerView = null;
        target.mLayoutContainer = null;
        target.guideLineMainTabBadgeChat = null;
    }
}
