/*
 * Binds TurntableLotteryActivity's annotated fields to views under a root view and routes clicks
 * to the activity's onClick and onBack handlers. Each lookup is required, so a missing or mistyped
 * view makes construction fail. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls every bound field and detaches all six click listeners, and a second unbind
 * throws.
 */
package com.melnetro.worldtalk.ui.market.turntableLottery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.luckpan.LuckPan;

public class TurntableLotteryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private TurntableLotteryActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can detach them.
     */
    private View view2131298652;
    private View view2131298653;
    private View view2131298654;
    private View view2131298726;
    private View view2131298723;
    private View view2131297119;

    @UiThread
    public TurntableLotteryActivity_ViewBinding(TurntableLotteryActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TurntableLotteryActivity_ViewBinding(final TurntableLotteryActivity target, View source) {
        this.target = target;

        // textView and the back button use ids from the picture library's R class; the other views
        // use the app's R.
        target.textView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.tv_toolbar_title, "field 'textView'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_my_vip, "field 'mScrollView'", NestedScrollView.class);
        target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
        target.flLuckPan = Utils.findRequiredViewAsType(source, R.id.fl_luck_pan, "field 'flLuckPan'", LuckPan.class);
        target.hitUser = Utils.findRequiredViewAsType(source, R.id.hit_user_tv, "field 'hitUser'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_get_award, "field 'recyclerView'", RecyclerView.class);
        target.rcEmpty = Utils.findRequiredView(source, R.id.rc_empty, "field 'rcEmpty'");
        target.tvLastTimes = Utils.findRequiredViewAsType(source, R.id.tv_last_times, "field 'tvLastTimes'", TextView.class);
        View view;
        // Each view with both a field and a click handler is found once, cast to the field type,
        // kept for unbind and given a debouncing listener that forwards to target.onClick, ahead
        // of the activity's own ClickThrottle check.
        view = Utils.findRequiredView(source, R.id.tv_join1, "field 'tvJoin1' and method 'onClick'");
        target.tvJoin1 = Utils.castView(view, R.id.tv_join1, "field 'tvJoin1'", TextView.class);
        view2131298652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join2, "field 'tvJoin2' and method 'onClick'");
        target.tvJoin2 = Utils.castView(view, R.id.tv_join2, "field 'tvJoin2'", TextView.class);
        view2131298653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join3, "field 'tvJoin3' and method 'onClick'");
        target.tvJoin3 = Utils.castView(view, R.id.tv_join3, "field 'tvJoin3'", TextView.class);
        view2131298654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_video, "field 'tvSeeVideo' and method 'onClick'");
        target.tvSeeVideo = Utils.castView(view, R.id.tv_see_video, "field 'tvSeeVideo'", TextView.class);
        view2131298723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
        target.tvRuleDes = Utils.findRequiredViewAsType(source, R.id.tv_rule_des, "field 'tvRuleDes'", TextView.class);
        target.llAdContainer = Utils.findRequiredView(source, R.id.ll_ad_container, "field 'llAdContainer'");
        // tv_shared has no field, so it is only found and wired to onClick.
        view = Utils.findRequiredView(source, R.id.tv_shared, "method 'onClick'");
        view2131298726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button forwards to onBack, which finishes the activity.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.iv_toolbar_back, "method 'onBack'");
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before the field resets makes any later unbind throw instead of running
        // again.
        TurntableLotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields sees null.
        target.textView = null;
        target.mScrollView = null;
        target.wheelSurfView = null;
        target.flLuckPan = null;
        target.hitUser = null;
        target.recyclerView = null;
        target.rcEmpty = null;
        target.tvLastTimes = null;
        target.tvJoin1 = null;
        target.tvJoin2 = null;
        target.tvJoin3 = null;
        target.tvSeeVideo = null;
        target.tvActivityTime = null;
        target.tvRuleDes = null;
        target.llAdContainer = null;

        // Removing the listeners drops their references to the activity held by the views.
        view2131298652.setOnClickListener(null);
        view2131298652 = null;
        view2131298653.setOnClickListener(null);
        view2131298653 = null;
        view2131298654.setOnClickListener(null);
        view2131298654 = null;
        view2131298723.setOnClickListener(null);
        view2131298723 = null;
        view2131298726.setOnClickListener(null);
        view2131298726 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
    }
}
