/*
 * Binds the pay activity's view fields and routes six clickable views to its onClick, then undoes
 * all of it in unbind. The constructor looks up each required view under the given root, assigns
 * the target's fields and keeps its own references to the clickable views. unbind clears the
 * target's fields and detaches every listener through those references, and a second call throws.
 * Binding must happen after the layout is set, because every lookup fails on a missing id.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class AskForBecomeChatterPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a repeated call.
     */
    private AskForBecomeChatterPayActivity target;

    /**
     * Kept separately from the target's fields because three of the clickable views have no field
     * at all, and unbind needs every one of them to remove its listener.
     */
    private View commitView;
    private View closeIccardView;
    private View closeIccardPersonView;
    private View forwardPhotoContainerView;
    private View forwardPhotoVerticalContainerView;
    private View toPayView;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * content.
     */
    @UiThread
    public AskForBecomeChatterPayActivity_ViewBinding(AskForBecomeChatterPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskForBecomeChatterPayActivity_ViewBinding(final AskForBecomeChatterPayActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when an id is absent or a view has the wrong type, so a
        // layout mismatch surfaces here at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.ivIccardForwardPhoto = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_iccard_forward_photo, "field 'ivIccardForwardPhoto'", ImageView.class);
        target.ivIccardForwardPhotoVertical = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_iccard_forward_photo_vertical, "field 'ivIccardForwardPhotoVertical'", ImageView.class);
        // text_commit both fills a field and gets a listener, so the view is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit' and method 'onClick'");
        target.textCommit = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit'", TextView.class);
        commitView = view;
        // Each debounced listener passes the clicked view to the activity's single onClick, where
        // the view's id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_close_iccard, "field 'ivCloseIccard' and method 'onClick'");
        target.ivCloseIccard = view;
        closeIccardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_close_iccard_person, "field 'ivCloseIccardPerson' and method 'onClick'");
        target.ivCloseIccardPerson = view;
        closeIccardPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields are typed as plain View, so no cast is needed.
        target.scrollView = Utils.findRequiredView(source, com.kwad.sdk.R.id.scrollView, "field 'scrollView'");
        target.llBecomeChatterPayContainer = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_become_chatter_pay_container, "field 'llBecomeChatterPayContainer'");
        target.tvPayPriceTips = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_pay_price_tips, "field 'tvPayPriceTips'", TextView.class);
        target.rechargeAskHelpFull = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.recharge_ask_help_full, "field 'rechargeAskHelpFull'", TextView.class);
        // The photo containers and the pay button have no activity field. Only the binding's own
        // reference keeps them for unbind.
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.fl_iccard_forward_photo_container, "method 'onClick'");
        forwardPhotoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.fl_iccard_forward_photo_vertical_container, "method 'onClick'");
        forwardPhotoVerticalContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_to_pay, "method 'onClick'");
        toPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the target reference first, so any later call hits the guard and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        AskForBecomeChatterPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.ivIccardForwardPhoto = null;
        target.ivIccardForwardPhotoVertical = null;
        target.textCommit = null;
        target.ivCloseIccard = null;
        target.ivCloseIccardPerson = null;
        target.scrollView = null;
        target.llBecomeChatterPayContainer = null;
        target.tvPayPriceTips = null;
        target.rechargeAskHelpFull = null;

        // Removing the listeners drops the anonymous classes' references to the target activity.
        commitView.setOnClickListener(null);
        commitView = null;
        closeIccardView.setOnClickListener(null);
        closeIccardView = null;
        closeIccardPersonView.setOnClickListener(null);
        closeIccardPersonView = null;
        forwardPhotoContainerView.setOnClickListener(null);
        forwardPhotoContainerView = null;
        forwardPhotoVerticalContainerView.setOnClickListener(null);
        forwardPhotoVerticalContainerView = null;
        toPayView.setOnClickListener(null);
        toPayView = null;
    }
}
