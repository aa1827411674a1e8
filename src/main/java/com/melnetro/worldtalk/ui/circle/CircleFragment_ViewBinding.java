/*
 * Binds the circle fragment's views under a given root: the constructor assigns each required view
 * to the fragment's fields and attaches a click listener to the send-state icon, and unbind clears
 * all of it. Lookups throw when an id is missing or a view has the wrong type, naming the field or
 * method in the message. The send-state view is held by the binding itself, not the fragment, so
 * unbind can detach its listener later. unbind may run only once; a second call throws.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.CustomerTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    /**
     * Kept here only so unbind can remove the listener it was given.
     */
    private View sendStateView;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_top_message, "field 'tvMessage'", TextView.class);
        target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_circle_publish, "field 'ivPublish'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_circle, "field 'mTabLayout'", CustomerTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment_circle, "field 'mViewPager'", ViewPager.class);
        target.flSendFailedContainer = Utils.findRequiredView(source, R.id.fl_send_failed_container, "field 'flSendFailedContainer'");
        target.flSendingContainer = Utils.findRequiredView(source, R.id.fl_sending_container, "field 'flSendingContainer'");
        target.ivSendingIcon = Utils.findRequiredViewAsType(source, R.id.iv_sending_icon, "field 'ivSendingIcon'", ImageView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
        // The description names the method the click is bound to, which is what a failed lookup
        // reports.
        sendStateView = Utils.findRequiredView(source, R.id.iv_send_state, "method 'reSend'");
        // The listener gets both this binding and the fragment, so the click reaches the
        // fragment's resend handling.
        sendStateView.setOnClickListener(new ReSendClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.ivPublish = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.flSendFailedContainer = null;
        target.flSendingContainer = null;
        target.ivSendingIcon = null;
        target.contentContainer = null;

        // Removing the listener before dropping the reference stops a stale click from reaching a
        // torn-down fragment.
        sendStateView.setOnClickListener(null);
        sendStateView = null;
    }
}
