/*
 * Connects BecomeChatterActivity's annotated fields to the views of its layout, and unbind
 * releases them. The constructor looks up each required view under the given root and assigns it
 * to the activity. The three tab views also get debounced click listeners that forward to the
 * activity's onClick, and those views are kept here for unbind. unbind works once: it nulls the
 * activity fields, detaches the tab listeners and drops the tab view references.
 */
package com.melnetro.worldtalk.ui.chatter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.floatlayout.QMUIFloatLayout;

public class BecomeChatterActivity_ViewBinding implements Unbinder {

    private BecomeChatterActivity target;

    private View boundView1;
    private View boundView2;
    private View boundView3;

    @UiThread
    public BecomeChatterActivity_ViewBinding(BecomeChatterActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BecomeChatterActivity_ViewBinding(final BecomeChatterActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when the id is missing or, for the typed variants, when
        // the view has another type. So a layout lacking one of these ids fails here rather than
        // later.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolbar'", ToolbarView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ivBecomeChatterCircle1 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle1, "field 'ivBecomeChatterCircle1'");
        target.ivBecomeChatterCircle2 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle2, "field 'ivBecomeChatterCircle2'");
        target.ivBecomeChatterCircle3 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle3, "field 'ivBecomeChatterCircle3'");
        target.tvBecomeChatterProgress1 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress1, "field 'tvBecomeChatterProgress1'");
        target.tvBecomeChatterProgress2 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress2, "field 'tvBecomeChatterProgress2'");
        target.tvBecomeChatterProgress3 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress3, "field 'tvBecomeChatterProgress3'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", QMUIFloatLayout.class);
        // Each tab is looked up once, cast to TextView, stored for unbind and given its own
        // listener. All three listeners call the same onClick, which tells the tabs apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onClick'");
        target.view1 = Utils.castView(view, R.id.view1, "field 'view1'", TextView.class);
        this.boundView1 = view;
        view.setOnClickListener(new ViewOneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
        target.view2 = Utils.castView(view, R.id.view2, "field 'view2'", TextView.class);
        this.boundView2 = view;
        view.setOnClickListener(new ViewTwoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onClick'");
        target.view3 = Utils.castView(view, R.id.view3, "field 'view3'", TextView.class);
        this.boundView3 = view;
        view.setOnClickListener(new ViewThreeClickListener(this, target));
        target.tvBecomChatterTopTips = Utils.findRequiredViewAsType(source, R.id.tv_becom_chatter_top_tips, "field 'tvBecomChatterTopTips'", TextView.class);
    }

    @Override 
    @CallSuper
    public void unbind() {
        BecomeChatterActivity target = this.target;
        // Clearing target marks the binding as used, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity holds no view references after
        // unbinding.
        target.mToolbar = null;
        target.progressbar = null;
        target.ivBecomeChatterCircle1 = null;
        target.ivBecomeChatterCircle2 = null;
        target.ivBecomeChatterCircle3 = null;
        target.tvBecomeChatterProgress1 = null;
        target.tvBecomeChatterProgress2 = null;
        target.tvBecomeChatterProgress3 = null;
        target.recyclerView = null;
        target.appBarLayout = null;
        target.floatLayout = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.tvBecomChatterTopTips = null;

        // Removes the click listeners, each of which holds this binding and the activity, then
        // forgets the stored tab views.
        boundView1.setOnClickListener(null);
        boundView1 = null;
        boundView2.setOnClickListener(null);
        boundView2 = null;
        boundView3.setOnClickListener(null);
        boundView3 = null;
    }
}
