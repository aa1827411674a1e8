/*
 * Binds FansListActivity's swipe layout, list and two tab views into its fields by id. Clicks on
 * both tabs and the toolbar back button go through debouncing listeners to activity.onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the fields and
 * detaches the listeners.
 */
package com.melnetro.worldtalk.ui.fans;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class FansListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private FansListActivity target;

    /**
     * Kept only so that unbind can remove the click listeners it set.
     */
    private View viewFans;
    private View viewFollow;
    private View viewBack;

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansListActivity_ViewBinding(final FansListActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeLoadLayout =  Utils.findRequiredViewAsType(source, R.id.swipe_load_fans_list, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fans_list, "field 'mRecyclerView'", RecyclerView.class);
        view =  Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow =  Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new FollowTabClickListener(this, target));
        view =  Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
        target.tvFans =  Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
        viewFans = view;
        view.setOnClickListener(new FansTabClickListener(this, target));
        // The back button id comes from the picture library's R. It binds only a click, not a
        // field.
        view =  Utils.findRequiredView(source, com.luck.picture.lib.R.id.iv_toolbar_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new ToolbarBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FansListActivity target = this.target;
        // Clearing the activity fields lets the activity stop holding view references after
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeLoadLayout = null;
        target.mRecyclerView = null;
        target.tvFollow = null;
        target.tvFans = null;

        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewFans.setOnClickListener(null);
        viewFans = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
