/*
 * Looks up the activity's four views, stores them in its fields, and attaches debounced click
 * listeners to the option icon and the confirm view; unbind reverses all of it. The two clickable
 * views are kept here so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class SetWithdrawPasswordActivity_ViewBinding implements Unbinder {
  private SetWithdrawPasswordActivity target;

  private View imgOptionView;

  private View confirmView;

  @UiThread
  public SetWithdrawPasswordActivity_ViewBinding(SetWithdrawPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithdrawPasswordActivity_ViewBinding(final SetWithdrawPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.img_option, "field 'mImgOption' and method 'showAndCleanFeature'");
    target.mImgOption = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.img_option, "field 'mImgOption'", ImageView.class);
    imgOptionView = view;
    view.setOnClickListener(new ToggleVisibilityClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm' and method 'confirm'");
    target.mTxtConfirm = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWithdrawPasswordActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdtPassword = null;
    target.mImgOption = null;
    target.mTxtConfirm = null;

    // Detaching the listeners drops the views' references to this binding and the activity.
    imgOptionView.setOnClickListener(null);
    imgOptionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
