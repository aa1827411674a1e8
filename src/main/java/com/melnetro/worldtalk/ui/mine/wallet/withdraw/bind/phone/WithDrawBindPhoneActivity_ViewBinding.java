/*
 * Binds the phone screen's five views into its fields and wires the send-code and confirm views to
 * their click listeners. The views are looked up from a root, the window's decor view by default,
 * and a missing one throws at once. The two clickable views are also kept here so unbind can
 * detach their listeners. Unbind clears every field and may be called only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class WithDrawBindPhoneActivity_ViewBinding implements Unbinder {
  private WithDrawBindPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View sendCodeView;

  private View confirmView;

  @UiThread
  public WithDrawBindPhoneActivity_ViewBinding(WithDrawBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawBindPhoneActivity_ViewBinding(final WithDrawBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // Looked up as a plain View first because the same instance both fills mTxtSendCode and
    // receives the click listener.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
    target.mTxtSendCode = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new SendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm' and method 'confirm'");
    target.mTxtConfirm = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtTip = null;
    target.mEdtCode = null;
    target.mTxtSendCode = null;
    target.mTxtConfirm = null;

    // Removing the listeners drops their references to the activity and to this binding.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
