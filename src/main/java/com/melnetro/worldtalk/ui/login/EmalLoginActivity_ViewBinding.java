/*
 * Binds EmalLoginActivity's views from a source view. The constructor looks up each required view
 * by id, assigns it to the activity's field, and wires the two clear buttons to click listeners.
 * unbind reverses this once. Nulling the fields and detaching those listeners means the two
 * clickable views are also kept here.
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
import com.melnetro.worldtalk.widget.ReboundScrollView;

public class EmalLoginActivity_ViewBinding implements Unbinder {
  private EmalLoginActivity target;

  private View mCleanCountListenerView;

  private View mCleanPasswordListenerView;

  @UiThread
  public EmalLoginActivity_ViewBinding(EmalLoginActivity target) {
    // Using the window's decor view as the source means the content view must already be set;
    // otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmalLoginActivity_ViewBinding(final EmalLoginActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etMobile'", EditText.class);
    View view;
    // The description string is used only in the exception thrown when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.txt_clean_account, "field 'mCleanCount' and method 'cleanAccount'");
    target.mCleanCount = view;
    mCleanCountListenerView = view;
    view.setOnClickListener(new EmalCleanAccountClick(this, target));
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'cleanPassword'");
    target.mCleanPassword = view;
    mCleanPasswordListenerView = view;
    view.setOnClickListener(new EmalCleanPasswordClick(this, target));
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", ImageView.class);
    target.mTxtLoginWelcomeSmall = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome_small, "field 'mTxtLoginWelcomeSmall'", TextView.class);
    target.reboundScrollView = Utils.findRequiredViewAsType(source, R.id.reboundScrollView, "field 'reboundScrollView'", ReboundScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmalLoginActivity target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.mCleanCount = null;
    target.etPassword = null;
    target.mCleanPassword = null;
    target.btnLogin = null;
    target.mTxtLoginWelcomeSmall = null;
    target.reboundScrollView = null;

    // The listener views are kept in their own fields because the target's fields were just nulled
    // and could no longer reach them.
    mCleanCountListenerView.setOnClickListener(null);
    mCleanCountListenerView = null;
    mCleanPasswordListenerView.setOnClickListener(null);
    mCleanPasswordListenerView = null;
  }
}
