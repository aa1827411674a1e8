/*
 * Butter Knife binding for ForgetOneActivity. The constructor finds each view by id in the given
 * root, assigns the eight view fields and puts a click listener on four clickable views. Each
 * listener is built with this binding and the target activity. Those clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the fields and listeners and nulls its
 * target, so calling it a second time throws IllegalStateException.
 */
package com.melnetro.worldtalk.ui.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

public class ForgetOneActivity_ViewBinding implements Unbinder {
    private ForgetOneActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the matching activity fields
     * are cleared separately.
     */
    private View viewBtnForgetOne;

    private View viewIvBack;

    private View viewTvLoginInputCode;

    private View viewLayoutRegisterOneCode;

    @Override
    @CallSuper
    public void unbind() {
        ForgetOneActivity forgetOneActivity = this.target;
        if (forgetOneActivity != null) {
            // Nulling target first is what makes a later call find null and throw.
            this.target = null;
            forgetOneActivity.btnNext = null;
            forgetOneActivity.etForgetEmal = null;
            forgetOneActivity.llForgetPhoneContainer = null;
            forgetOneActivity.tvInputDownTimeCode = null;
            forgetOneActivity.mViewSelectRegionCode = null;
            forgetOneActivity.etPhoneNumInput = null;
            forgetOneActivity.etCodeNumInput = null;
            forgetOneActivity.contactCustomerService = null;
            // Removing each listener drops the reference to the activity that the clicked view
            // held through it.
            this.viewBtnForgetOne.setOnClickListener(null);
            this.viewBtnForgetOne = null;
            this.viewTvLoginInputCode.setOnClickListener(null);
            this.viewTvLoginInputCode = null;
            this.viewLayoutRegisterOneCode.setOnClickListener(null);
            this.viewLayoutRegisterOneCode = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public ForgetOneActivity_ViewBinding(ForgetOneActivity forgetOneActivity) {
        // Uses the window's decor view as the root, so binding must run after the content view is
        // set.
        this(forgetOneActivity, forgetOneActivity.getWindow().getDecorView());
    }

    @UiThread
    public ForgetOneActivity_ViewBinding(ForgetOneActivity target, View view) {
        this.target = target;
        // This view is both a field and a click source, so it is found as a plain View, cast
        // separately and kept for unbind. The description string names both uses in the error
        // raised when the view is missing.
        View nextView = Utils.findRequiredView(view, R.id.btn_forget_one, "field 'btnNext' and method 'onViewClick'");
        // The cast fails if the view with this id is not an ImageView.
        target.btnNext = Utils.castView(nextView, R.id.btn_forget_one, "field 'btnNext'", ImageView.class);
        this.viewBtnForgetOne = nextView;
        // The listener receives this binding and the activity, and the activity's onViewClick
        // handles the click.
        nextView.setOnClickListener(new ForgetOneNextClickListener(this, target));
        target.etForgetEmal = Utils.findRequiredViewAsType(view, R.id.et_forget_emal, "field 'etForgetEmal'", EditText.class);
        target.llForgetPhoneContainer = Utils.findRequiredViewAsType(view, R.id.ll_forget_pbone_container, "field 'llForgetPhoneContainer'", LinearLayout.class);
        // The code button follows the same pattern: found as a View, cast to TextView, kept for
        // unbind and given its own listener.
        View codeView = Utils.findRequiredView(view, R.id.tv_login_input_code, "field 'tvInputDownTimeCode' and method 'onViewClick'");
        target.tvInputDownTimeCode = Utils.castView(codeView, R.id.tv_login_input_code, "field 'tvInputDownTimeCode'", TextView.class);
        this.viewTvLoginInputCode = codeView;
        codeView.setOnClickListener(new ForgetOneCodeClickListener(this, target));
        // The region selector is the custom SelectRegionCodeView, so the cast checks for that
        // class.
        View regionView = Utils.findRequiredView(view, R.id.layout_register_one_code, "field 'mViewSelectRegionCode' and method 'onViewClick'");
        target.mViewSelectRegionCode = Utils.castView(regionView, R.id.layout_register_one_code, "field 'mViewSelectRegionCode'", SelectRegionCodeView.class);
        this.viewLayoutRegisterOneCode = regionView;
        regionView.setOnClickListener(new ForgetOneRegionClickListener(this, target));
        target.etPhoneNumInput = Utils.findRequiredViewAsType(view, R.id.et_register_one_input, "field 'etPhoneNumInput'", EditText.class);
        target.etCodeNumInput = Utils.findRequiredViewAsType(view, R.id.et_login_input_code, "field 'etCodeNumInput'", EditText.class);
        target.contactCustomerService = Utils.findRequiredViewAsType(view, R.id.contact_customer_service, "field 'contactCustomerService'", ImageView.class);
        // The back arrow has only a click method and no field, so it is found and kept for unbind
        // but never cast or assigned to the activity.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClick'");
        this.viewIvBack = backView;
        backView.setOnClickListener(new ForgetOneBackClickListener(this, target));
    }
}
