/*
 * Binds LoginActivity's annotated fields to views in its layout, and wires the two clean buttons
 * to cleanAccount and cleanPassword through debouncing listeners; unbind reverses all of it. Each
 * lookup is required, so construction fails when an id is missing from the content view.
 * LoginUmengActivity_ViewBinding calls this constructor first and this unbind last.
 */
package com.melnetro.worldtalk.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class LoginActivity_ViewBinding implements Unbinder {

  /**
   * Held so unbind can reach the target; null marks the bindings as already cleared.
   */
  private LoginActivity activity;

  /**
   * Kept apart from the activity fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View cleanAccountView;
  private View cleanPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.activity = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    target.mCleanCount = Utils.findRequiredView(source, R.id.txt_clean_account, "field 'mCleanCount' and method 'cleanAccount'");
    cleanAccountView = target.mCleanCount;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap clears the field only
    // once.
    cleanAccountView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAccount();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    target.mCleanPassword = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'cleanPassword'");
    cleanPasswordView = target.mCleanPassword;
    cleanPasswordView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPassword();
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    target.mTxtLoginWelcomeSmall = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome_small, "field 'mTxtLoginWelcomeSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // A second unbind throws instead of passing silently, because activity is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etMobile = null;
    target.mCleanCount = null;
    target.etPassword = null;
    target.mCleanPassword = null;
    target.btnLogin = null;
    target.mTxtLoginWelcomeSmall = null;

    // The listeners are removed so the views stop holding the target after unbinding.
    cleanAccountView.setOnClickListener(null);
    cleanAccountView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
  }
}
