/*
 * Binds ReplacePhoneActivity's annotated view fields and click handlers from a view tree, and
 * undoes both in unbind. The constructor looks up each required view and casts it into the
 * matching activity field. For five of them it also sets a debouncing listener that forwards to
 * the activity's onClick, and it keeps those five views so unbind can clear their listeners.
 * unbind nulls the activity fields, removes the listeners, and throws if it is called again.
 */
package com.melnetro.worldtalk.ui.set.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;
import com.melnetro.worldtalk.widget.ToolbarView;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private ReplacePhoneActivity target;

  private View viewNationCode;

  private View viewPhoneInput;

  private View viewCodeInput;

  private View viewSendCode;

  private View viewEnsure;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Binds against the activity's decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported R class, while every other id is qualified with the
    // app's own R. findRequiredView throws when an id is absent, so each of these views must exist
    // in the layout.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mTextCurrentPhone = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.text_current_phone, "field 'mTextCurrentPhone'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.layout_nation_code, "field 'mSelectRegionCodeView' and method 'onClick'");
    target.mSelectRegionCodeView = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.layout_nation_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    // Kept so unbind can remove this listener.
    viewNationCode = view;
    view.setOnClickListener(new NationCodeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.et_phone_input, "field 'mEditPhoneInput' and method 'onClick'");
    target.mEditPhoneInput = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.et_phone_input, "field 'mEditPhoneInput'", EditText.class);
    viewPhoneInput = view;
    view.setOnClickListener(new PhoneInputClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.et_code_input, "field 'mEditCodeInput' and method 'onClick'");
    target.mEditCodeInput = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.et_code_input, "field 'mEditCodeInput'", EditText.class);
    viewCodeInput = view;
    view.setOnClickListener(new CodeInputClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_send_code, "field 'mTextSendCode' and method 'onClick'");
    target.mTextSendCode = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.text_send_code, "field 'mTextSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new SendCodeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.text_ensure, "field 'mTextEnsure' and method 'onClick'");
    target.mTextEnsure = Utils.castView(view, com.melnetro.worldtalk.huawei.R.id.text_ensure, "field 'mTextEnsure'", TextView.class);
    viewEnsure = view;
    view.setOnClickListener(new EnsureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled first so that this check
    // catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops the activity's references to the view tree.
    target.mToolbarView = null;
    target.mTextCurrentPhone = null;
    target.mSelectRegionCodeView = null;
    target.mEditPhoneInput = null;
    target.mEditCodeInput = null;
    target.mTextSendCode = null;
    target.mTextEnsure = null;

    // Listeners are removed before the saved views are dropped, because each listener holds the
    // activity.
    viewNationCode.setOnClickListener(null);
    viewNationCode = null;
    viewPhoneInput.setOnClickListener(null);
    viewPhoneInput = null;
    viewCodeInput.setOnClickListener(null);
    viewCodeInput = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
