/*
 * Fills a list row holder's title, content and drill-icon fields from the row view, and nulls them
 * again on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class WithdrawRecordDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordDetailAdapter.ViewHolder target;

  @UiThread
  public WithdrawRecordDetailAdapter$ViewHolder_ViewBinding(WithdrawRecordDetailAdapter.ViewHolder target,
      View source) {
    // Target is kept only so that unbind can clear the same holder later.
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mImgDrill = null;
  }
}
