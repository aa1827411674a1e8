/*
 * Binds a VipLevelAdapter.ViewHolder to views in an inflated item layout and clears them again.
 * The constructor fills each holder field from the source view; unbind drops those references
 * once, after which the holder no longer points at the layout.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class VipLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipLevelAdapter.ViewHolder target;

  @UiThread
  public VipLevelAdapter$ViewHolder_ViewBinding(VipLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field from its description string, if the id is
    // missing (or, for typed lookups, is not a TextView), so the layout must contain every one of
    // these views.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtAfter = Utils.findRequiredViewAsType(source, R.id.txt_after, "field 'mTxtAfter'", TextView.class);
    target.mTxtDicounts = Utils.findRequiredViewAsType(source, R.id.txt_dicounts, "field 'mTxtDicounts'", TextView.class);
    target.mTxtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'mTxtUnitPrice'", TextView.class);
    target.mTextPrePrice = Utils.findRequiredViewAsType(source, R.id.txt_pre_price, "field 'mTextPrePrice'", TextView.class);
    // Plain lookup with no check: a layout without this id leaves the field null.
    target.llPriceContainer = source.findViewById(R.id.ll_price_container);
    target.mActivity0 = Utils.findRequiredView(source, R.id.img_activity_female_top, "field 'mActivity0'");
    target.mActivity1 = Utils.findRequiredView(source, R.id.img_activity_female_left_1, "field 'mActivity1'");
    target.mActivity2 = Utils.findRequiredView(source, R.id.img_activity_female_left_2, "field 'mActivity2'");
    target.mActivity3 = Utils.findRequiredView(source, R.id.img_activity_female_right_1, "field 'mActivity3'");
    target.mActivity4 = Utils.findRequiredView(source, R.id.img_activity_female_right_2, "field 'mActivity4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtAfter = null;
    target.mTxtDicounts = null;
    target.mTxtUnitPrice = null;
    target.mTextPrePrice = null;
    target.llPriceContainer = null;
    target.mActivity0 = null;
    target.mActivity1 = null;
    target.mActivity2 = null;
    target.mActivity3 = null;
    target.mActivity4 = null;
  }
}
