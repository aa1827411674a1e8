/*
 * Fills a record row's date, amount and state text views from its item view, and clears them again
 * on unbind.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class WithdrawRecordAdapterBak$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapterBak.ViewHolder target;

  @UiThread
  public WithdrawRecordAdapterBak$ViewHolder_ViewBinding(WithdrawRecordAdapterBak.ViewHolder target, View source) {
    this.target = target;

    // The source is the row's item view; each lookup throws if the id is missing or the view is
    // not a TextView.
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapterBak.ViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDate = null;
    target.mTxtMoney = null;
    target.mTxtState = null;
  }
}
