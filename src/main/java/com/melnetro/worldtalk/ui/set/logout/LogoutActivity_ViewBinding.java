/*
 * Looks up the logout screen's views (toolbar, six reason rows with their check images, commit
 * text, ad container and divider), stores them in LogoutActivity's fields, and clears them again
 * on unbind. It must run after the activity's layout is set, because every lookup is required and
 * fails when its id is absent. unbind may be called once per binding; a second call throws.
 */
package com.melnetro.worldtalk.ui.set.logout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found, and the AsType form also throws if the view
    // is not of the given class, so a layout missing one of these views fails here instead of
    // leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.llReason1 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason1, "field 'llReason1'");
    target.llReason2 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason2, "field 'llReason2'");
    target.llReason3 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason3, "field 'llReason3'");
    target.llReason4 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason4, "field 'llReason4'");
    target.llReason5 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason5, "field 'llReason5'");
    target.llReason6 = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.ll_logout_reason6, "field 'llReason6'");
    target.imageReason1 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason1, "field 'imageReason1'", ImageView.class);
    target.imageReason2 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason2, "field 'imageReason2'", ImageView.class);
    target.imageReason3 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason3, "field 'imageReason3'", ImageView.class);
    target.imageReason4 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason4, "field 'imageReason4'", ImageView.class);
    target.imageReason5 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason5, "field 'imageReason5'", ImageView.class);
    target.imageReason6 = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.image_logout_reason6, "field 'imageReason6'", ImageView.class);
    target.textCommit = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_commit, "field 'textCommit'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.line = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind stops at the null check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.mToolbar = null;
    target.llReason1 = null;
    target.llReason2 = null;
    target.llReason3 = null;
    target.llReason4 = null;
    target.llReason5 = null;
    target.llReason6 = null;
    target.imageReason1 = null;
    target.imageReason2 = null;
    target.imageReason3 = null;
    target.imageReason4 = null;
    target.imageReason5 = null;
    target.imageReason6 = null;
    target.textCommit = null;
    target.flAd = null;
    target.line = null;
  }
}
