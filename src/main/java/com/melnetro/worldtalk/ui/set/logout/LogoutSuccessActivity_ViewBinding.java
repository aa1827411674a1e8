/*
 * Fills LogoutSuccessActivity's toolbar, ad container and divider fields, and wires the OK button
 * to onClick through a LogoutButtonListener. unbind clears the fields and the listener, and throws
 * if called twice.
 */
package com.melnetro.worldtalk.ui.set.logout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class LogoutSuccessActivity_ViewBinding implements Unbinder {
  private LogoutSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the OK button.
   */
  private View viewBtnOk;

  @UiThread
  public LogoutSuccessActivity_ViewBinding(LogoutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutSuccessActivity_ViewBinding(final LogoutSuccessActivity target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
    target.flAd = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.line, "field 'line'");
    View view;
    // The OK button is required even though it has no field; the description names the method it
    // serves and appears in the error if the button is missing.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new LogoutButtonListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.flAd = null;
    target.line = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
