/*
 * Butter Knife view binding for the bind screen. The constructor looks up each required view by id
 * in a source view and stores it in the activity's fields, and unbind clears those fields again.
 * The one-argument constructor uses the window's decor view as the source, so the activity's
 * content view must already be set. unbind may run only once per binding, because a second call
 * throws.
 */
package com.melnetro.worldtalk.ui.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.SelectRegionCodeView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // The decor view holds the whole window hierarchy. Before setContentView the ids are absent,
    // so the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type. The layout and the field types must therefore match.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_bind, "field 'mTabLayout'", TabLayout.class);
    target.layoutPhone = Utils.findRequiredView(source, R.id.layout_bind_input_phone, "field 'layoutPhone'");
    target.layoutEmail = Utils.findRequiredView(source, R.id.layout_bind_input_email, "field 'layoutEmail'");
    target.mSelectRegionCodeView = Utils.findRequiredViewAsType(source, R.id.view_select_region_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    target.tvGainCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_gain_code, "field 'tvGainCode'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_bind_input_code, "field 'etVerifyCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_input_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_bind_input_email, "field 'etEmail'", EditText.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail loudly instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.mSelectRegionCodeView = null;
    target.tvGainCode = null;
    target.etVerifyCode = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btnBind = null;
  }
}
