/*
 * Binds a VipLevelDialogAdapter.ViewHolder to views in an inflated dialog item and clears them
 * again. The constructor fills each holder field from the source view; unbind drops those
 * references and may run only once per binding.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class VipLevelDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipLevelDialogAdapter.ViewHolder target;

  @UiThread
  public VipLevelDialogAdapter$ViewHolder_ViewBinding(VipLevelDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the field description in its message, if the id is absent (or, for
    // typed lookups, is not a TextView), so the dialog item layout must contain all ten views.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtAfter = Utils.findRequiredViewAsType(source, R.id.txt_after, "field 'mTxtAfter'", TextView.class);
    target.mTxtDicounts = Utils.findRequiredViewAsType(source, R.id.txt_dicounts, "field 'mTxtDicounts'", TextView.class);
    target.mTxtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'mTxtUnitPrice'", TextView.class);
    target.mTextPrePrice = Utils.findRequiredViewAsType(source, R.id.txt_pre_price, "field 'mTextPrePrice'", TextView.class);
    target.mActivity0 = Utils.findRequiredView(source, R.id.img_activity_female_top, "field 'mActivity0'");
    target.mActivity1 = Utils.findRequiredView(source, R.id.img_activity_female_left_1, "field 'mActivity1'");
    target.mActivity2 = Utils.findRequiredView(source, R.id.img_activity_female_left_2, "field 'mActivity2'");
    target.mActivity3 = Utils.findRequiredView(source, R.id.img_activity_female_right_1, "field 'mActivity3'");
    target.mActivity4 = Utils.findRequiredView(source, R.id.img_activity_female_right_2, "field 'mActivity4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelDialogAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtAfter = null;
    target.mTxtDicounts = null;
    target.mTxtUnitPrice = null;
    target.mTextPrePrice = null;
    // Nulling the view fields means the holder no longer keeps the inflated views reachable after
    // unbinding.
    target.mActivity0 = null;
    target.mActivity1 = null;
    target.mActivity2 = null;
    target.mActivity3 = null;
    target.mActivity4 = null;
  }
}
