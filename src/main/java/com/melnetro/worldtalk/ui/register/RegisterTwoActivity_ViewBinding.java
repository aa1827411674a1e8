/*
 * Binds the four RegisterTwoActivity views from a root view and clears them in unbind. Unlike the
 * select screen's binding it sets no click handler; onCreate attaches the resend listener itself.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.VerifyCodeEditText;

public class RegisterTwoActivity_ViewBinding implements Unbinder {
  private RegisterTwoActivity target;

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwoActivity_ViewBinding(RegisterTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_register_two, "field 'mToolbarView'", ToolbarView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.vc_register_two, "field 'mCodeEditText'", VerifyCodeEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_register_two_code_send, "field 'tvSend'", TextView.class);
    target.tvRegainCode = Utils.findRequiredViewAsType(source, R.id.tv_register_two_regain_code, "field 'tvRegainCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoActivity target = this.target;
    // Only one unbind is allowed; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mCodeEditText = null;
    target.tvSend = null;
    target.tvRegainCode = null;
  }
}
