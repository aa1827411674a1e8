/*
 * Looks up RegisterActivity's three view fields by id under a root view, which is the window's
 * decor view by default, and nulls them again on unbind. Each required lookup fails with an
 * exception when the id is missing or the view has another type.
 */
package com.melnetro.worldtalk.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mButton'", ImageView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_register_eye, "field 'ivEye'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.ivEye = null;
    target.etInput = null;
  }
}
