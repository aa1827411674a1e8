/*
 * Binds RegisterSelectActivity's annotated views from a root view and sets the phone-register
 * click handler; unbind undoes both. The one-argument constructor uses the activity's decor view
 * as the root. The findRequired lookups throw if an id is missing from the layout.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class RegisterSelectActivity_ViewBinding implements Unbinder {
  private RegisterSelectActivity target;

  private View viewPhoneRegister;

  @UiThread
  public RegisterSelectActivity_ViewBinding(RegisterSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSelectActivity_ViewBinding(final RegisterSelectActivity target, View source) {
    this.target = target;

    View view;
    target.llLoginThird = Utils.findRequiredViewAsType(source, R.id.layout_login_third, "field 'llLoginThird'", LinearLayout.class);
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_register, "field 'mToolbarView'", ToolbarView.class);
    target.llPhoneLoginContainer = Utils.findRequiredView(source, R.id.ll_phone_login_container, "field 'llPhoneLoginContainer'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The description string names the target method for error messages. The view is kept so that
    // unbind can detach the RegisterSelectPhoneClickListener, which holds this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_phone_register, "method 'onPhoneRegister'");
    viewPhoneRegister = view;
    view.setOnClickListener(new RegisterSelectPhoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSelectActivity target = this.target;
    // A second unbind throws. Removing the listener below means the view no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoginThird = null;
    target.mToolbarView = null;
    target.llPhoneLoginContainer = null;
    target.line2 = null;

    viewPhoneRegister.setOnClickListener(null);
    viewPhoneRegister = null;
  }
}
