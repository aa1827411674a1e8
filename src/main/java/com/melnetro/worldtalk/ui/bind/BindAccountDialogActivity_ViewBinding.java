/*
 * Looks up the bind-account dialog's region picker, phone field, password field and clear-password
 * view, and stores them in the activity's fields. It attaches one click listener object to the
 * clear-password view and another to the bind button. The one-argument constructor searches the
 * activity's whole window and passes it to the two-argument form, which does the lookups. unbind
 * undoes all of this once.
 */
package com.melnetro.worldtalk.ui.bind;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

/**
 * Binds BindAccountDialogActivity's views and routes the clear-password and bind buttons to
 * onBindAccountViewClick.
 */
public class BindAccountDialogActivity_ViewBinding implements Unbinder {
  private BindAccountDialogActivity target;

  /**
   * Kept only so that unbind can remove the listeners. The bind button is not stored in any field
   * of the target.
   */
  private View cleanPasswordView;
  private View bindView;

  @UiThread
  public BindAccountDialogActivity_ViewBinding(BindAccountDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountDialogActivity_ViewBinding(BindAccountDialogActivity target, View source) {
    this.target = target;

    target.mSelectRegionCodeView = Utils.findRequiredViewAsType(source, R.id.view_select_region_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_account_phone, "field 'etPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // The description text goes into the error raised when the id is missing from the layout, so
    // it names both the field and the click method.
    View view = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'onBindAccountViewClick'");
    target.mCleanPassword = view;
    cleanPasswordView = view;
    view.setOnClickListener(new BindAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_bind_account, "method 'onBindAccountViewClick'");
    bindView = view;
    view.setOnClickListener(new BindAccountDialogClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of touching views that were already released.
    BindAccountDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRegionCodeView = null;
    target.etPhone = null;
    target.etLoginPassword = null;
    target.mCleanPassword = null;

    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
