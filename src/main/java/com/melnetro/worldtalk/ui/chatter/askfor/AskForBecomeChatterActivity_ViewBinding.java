/*
 * Binds the apply screen's views to the activity's fields and attaches a click listener to each
 * clickable view. It keeps its own references to those views so unbind can remove the listeners.
 * ButterKnife's Utils lookups throw when a required view is missing or of the wrong type. unbind
 * clears the target's fields, detaches every listener and drops the references. The toolbar and
 * scroll view ids come from library R classes, and the rest come from the app's R class.
 */
package com.melnetro.worldtalk.ui.chatter.askfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class AskForBecomeChatterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind relies on it to detect a second call.
     */
    private AskForBecomeChatterActivity target;

    /**
     * Views that received click listeners, held so unbind can detach them.
     */
    private View viewToPay;
    private View viewForwardPhotoContainer;
    private View viewForwardPhotoVerticalContainer;
    private View viewCloseIccard;

    private View viewCloseIccardPerson;
    private View viewTextCommit;

    @UiThread
    public AskForBecomeChatterActivity_ViewBinding(AskForBecomeChatterActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskForBecomeChatterActivity_ViewBinding(final AskForBecomeChatterActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.ivIccardForwardPhoto = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_iccard_forward_photo, "field 'ivIccardForwardPhoto'", ImageView.class);
        target.ivIccardForwardPhotoVertical = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.iv_iccard_forward_photo_vertical, "field 'ivIccardForwardPhotoVertical'", ImageView.class);

        // text_commit is both a field and a click target, so it is looked up once, cast to
        // TextView for the field and kept for unbind.
        View textCommit = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit' and method 'onClick'");
        target.textCommit = Utils.castView(textCommit, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit'", TextView.class);
        viewTextCommit = textCommit;
        textCommit.setOnClickListener(new SubmitApplicationClickListener(this, target));
        View ivCloseIccard = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_close_iccard, "field 'ivCloseIccard' and method 'onClick'");
        target.ivCloseIccard = ivCloseIccard;
        viewCloseIccard = ivCloseIccard;
        ivCloseIccard.setOnClickListener(new DeleteFrontPhotoClickListener(this, target));
        View ivCloseIccardPerson = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_close_iccard_person, "field 'ivCloseIccardPerson' and method 'onClick'");
        target.ivCloseIccardPerson = ivCloseIccardPerson;
        viewCloseIccardPerson = ivCloseIccardPerson;
        ivCloseIccardPerson.setOnClickListener(new DeletePersonPhotoClickListener(this, target));

        // Resolved with an id from another library's R class, matching the activity's BindView.
        target.scrollView = Utils.findRequiredView(source, com.kwad.sdk.R.id.scrollView, "field 'scrollView'");
        target.llBecomeChatterPayContainer = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_become_chatter_pay_container, "field 'llBecomeChatterPayContainer'");
        target.tvPayPriceTips = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.tv_pay_price_tips, "field 'tvPayPriceTips'", TextView.class);

        // The photo containers and the pay button are click targets only and have no field on the
        // activity.
        View fl_iccard_forward_photo_container = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.fl_iccard_forward_photo_container, "method 'onClick'");
        viewForwardPhotoContainer = fl_iccard_forward_photo_container;
        fl_iccard_forward_photo_container.setOnClickListener(new SelectFrontPhotoClickListener(this, target));
        View fl_iccard_forward_photo_container_vertical = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.fl_iccard_forward_photo_vertical_container, "method 'onClick'");
        viewForwardPhotoVerticalContainer = fl_iccard_forward_photo_container_vertical;
        fl_iccard_forward_photo_container_vertical.setOnClickListener(new SelectPersonPhotoClickListener(this, target));
        View btn_pay = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_to_pay, "method 'onClick'");
        viewToPay = btn_pay;
        btn_pay.setOnClickListener(new ToPayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AskForBecomeChatterActivity target = this.target;
        // A second unbind throws instead of clearing twice; target is nulled right after the
        // check, so the next call trips it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields that the constructor assigned.
        target.mToolbar = null;
        target.ivIccardForwardPhoto = null;
        target.ivIccardForwardPhotoVertical = null;
        target.textCommit = null;
        target.ivCloseIccard = null;
        target.ivCloseIccardPerson = null;
        target.scrollView = null;
        target.llBecomeChatterPayContainer = null;
        target.tvPayPriceTips = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listener objects built with this binding and the target.
        viewTextCommit.setOnClickListener(null);
        viewTextCommit = null;
        viewCloseIccard.setOnClickListener(null);
        viewCloseIccard = null;
        viewCloseIccardPerson.setOnClickListener(null);
        viewCloseIccardPerson = null;
        viewForwardPhotoContainer.setOnClickListener(null);
        viewForwardPhotoContainer = null;
        viewForwardPhotoVerticalContainer.setOnClickListener(null);
        viewForwardPhotoVerticalContainer = null;
        viewToPay.setOnClickListener(null);
        viewToPay = null;
    }
}
