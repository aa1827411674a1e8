/*
 * Connects the activity's annotated view fields to views found under a source view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is absent or the view has another type, so construction fails at once when the
 * layout no longer matches these fields.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
  private WithdrawRecordDetailActivity target;

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtTipIngSuccess = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_ing_success, "field 'mTxtTipIngSuccess'", TextView.class);
    target.mTxtTipFail = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_tip_fail, "field 'mTxtTipFail'", TextView.class);
    target.mTxtTitlteState = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.txt_title_state, "field 'mTxtTitlteState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordDetailActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.mToolbar = null;
    target.mRcv = null;
    target.mTxtTipIngSuccess = null;
    target.mTxtTipFail = null;
    target.mTxtTitlteState = null;
  }
}
