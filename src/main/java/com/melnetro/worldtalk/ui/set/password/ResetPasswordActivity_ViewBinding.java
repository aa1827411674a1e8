/*
 * Fills ResetPasswordActivity's toolbar, two password fields, show-password text and confirm text,
 * and attaches four click listeners: show-password, confirm, and one for each eye icon. Every view
 * is required, so a missing id or a wrong type throws during construction. unbind nulls the
 * fields, detaches each listener, and throws on a second call.
 */
package com.melnetro.worldtalk.ui.set.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These four views are held only so unbind can detach the listeners set on them.
   */
  private View viewTxtRadioShowPassword;

  private View viewTxtConfirm;

  private View viewIvOldEye;

  private View viewIvNewEye;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdtPasswordOld = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_password_old, "field 'mEdtPasswordOld'", EditText.class);
    target.mEdtPasswordNew = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_password_new, "field 'mEdtPasswordNew'", EditText.class);
    View view;
    // The show-password text is both a field and a click target: it is found once, cast to
    // TextView by castView, and then given a listener that calls toggleShowHidePassword.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_radio_show_password, "field 'mTxtRadioShowPassword' and method 'toggleShowHidePassword'");
    target.mTxtRadioShowPassword = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_radio_show_password, "field 'mTxtRadioShowPassword'", TextView.class);
    viewTxtRadioShowPassword = view;
    view.setOnClickListener(new ToggleShowPasswordListener(this, target));
    // The confirm text follows the same pattern, with its listener calling changePassword.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm' and method 'changePassword'");
    target.mTxtConfirm = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    // The eye icons have no fields; both are bound only as click targets whose listeners pass them
    // to onClick.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_old_eye, "method 'onClick'");
    viewIvOldEye = view;
    view.setOnClickListener(new OldEyeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.iv_new_eye, "method 'onClick'");
    viewIvNewEye = view;
    view.setOnClickListener(new NewEyeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.mToolbar = null;
    target.mEdtPasswordOld = null;
    target.mEdtPasswordNew = null;
    target.mTxtRadioShowPassword = null;
    target.mTxtConfirm = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    viewTxtRadioShowPassword.setOnClickListener(null);
    viewTxtRadioShowPassword = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewIvOldEye.setOnClickListener(null);
    viewIvOldEye = null;
    viewIvNewEye.setOnClickListener(null);
    viewIvNewEye = null;
  }
}
