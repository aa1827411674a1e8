/*
 * Binds ADActivity's six TextViews from a view tree and installs a long-press listener on each of
 * the three value views, then undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Each value view is kept in a field so unbind can clear
 * its listener. unbind works once only: a second call finds target null and throws
 * IllegalStateException.
 */
package com.melnetro.worldtalk.ui.set.ad;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ADActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that bindings are still
   * active.
   */
  private ADActivity target;

  /**
   * Held only so unbind can detach the listeners installed on these views.
   */
  private View phoneNumView;
  private View wechatNumView;
  private View emailNumView;

  @UiThread
  public ADActivity_ViewBinding(ADActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADActivity_ViewBinding(final ADActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source tree, and the description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.text_phone_num, "field 'mTextPhoneNum' and method 'onLongClick'");
    // castView checks that the found view is a TextView before assigning it to the field.
    target.mTextPhoneNum = Utils.castView(view, R.id.text_phone_num, "field 'mTextPhoneNum'", TextView.class);
    phoneNumView = view;
    // The listener receives both this binding and the activity, and uses only the activity to
    // forward the event.
    view.setOnLongClickListener(new ADPhoneLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_wechat_num, "field 'mTextVxNum' and method 'onLongClick'");
    target.mTextVxNum = Utils.castView(view, R.id.text_wechat_num, "field 'mTextVxNum'", TextView.class);
    wechatNumView = view;
    view.setOnLongClickListener(new ADWechatLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_email_num, "field 'mTextEmailNum' and method 'onLongClick'");
    target.mTextEmailNum = Utils.castView(view, R.id.text_email_num, "field 'mTextEmailNum'", TextView.class);
    emailNumView = view;
    view.setOnLongClickListener(new ADEmailLongClickListener(this, target));
    // The label views get no listener, so each is found and cast in one step.
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextVx = Utils.findRequiredViewAsType(source, R.id.text_wechat, "field 'mTextVx'", TextView.class);
    target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind call reaches the throw above.
    this.target = null;

    target.mTextPhoneNum = null;
    target.mTextVxNum = null;
    target.mTextEmailNum = null;
    target.mTextPhone = null;
    target.mTextVx = null;
    target.mTextEmail = null;

    // Removing the listeners drops the references held by the views back to the activity.
    phoneNumView.setOnLongClickListener(null);
    phoneNumView = null;
    wechatNumView.setOnLongClickListener(null);
    wechatNumView = null;
    emailNumView.setOnLongClickListener(null);
    emailNumView = null;
  }
}
