/*
 * Binds RegisterOneActivity's view fields by id under a root view (the decor view by default), and
 * connects the code button and the clear-password view to onViewClick through Butter Knife's
 * DebouncingOnClickListener. The two clickable views are also kept in private fields so unbind can
 * remove their listeners after clearing the target's fields. Each required lookup throws when the
 * id is missing or the view has the wrong type, so a layout without one of these ids fails at bind
 * time.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  private View tvInputCodeView;
  private View cleanPasswordView;

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target, View source) {
    this.target = target;

    // Reused for the two views that need a click listener: each is found first and then cast only
    // where the target field is typed.
    View view;
    target.mViewSelectRegionCode = Utils.findRequiredViewAsType(source, R.id.layout_register_one_code, "field 'mViewSelectRegionCode'", SelectRegionCodeView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_register_one_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvRegisterInputCode' and method 'onViewClick'");
    target.tvRegisterInputCode = Utils.castView(view, R.id.tv_login_input_code, "field 'tvRegisterInputCode'", TextView.class);
    tvInputCodeView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etRegisterInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'etRegisterInputCode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_register_one, "field 'btnNext'", ImageView.class);
    target.mTxtContract = Utils.findRequiredViewAsType(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // The container and the clear-password view are plain View fields, so no cast is needed for
    // them.
    target.rlVerCodeLoginContainer = Utils.findRequiredView(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'");
    view = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'onViewClick'");
    target.mCleanPassword = view;
    cleanPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mImageContractIsSelected = Utils.findRequiredViewAsType(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOneActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSelectRegionCode = null;
    target.etInput = null;
    target.tvRegisterInputCode = null;
    target.etRegisterInputCode = null;
    target.btnNext = null;
    target.mTxtContract = null;
    target.etLoginPassword = null;
    target.rlVerCodeLoginContainer = null;
    target.mCleanPassword = null;
    target.mImageContractIsSelected = null;

    // Removing the listeners drops the views' references to the activity held through those
    // captured listeners.
    tvInputCodeView.setOnClickListener(null);
    tvInputCodeView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
  }
}
