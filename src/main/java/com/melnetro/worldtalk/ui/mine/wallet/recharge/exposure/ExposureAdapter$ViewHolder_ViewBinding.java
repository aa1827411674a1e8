/*
 * Binds the three text views of an exposure list row into the holder's fields. unbind clears them
 * and the stored holder again.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.exposure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class ExposureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExposureAdapter.ViewHolder holder;

  @UiThread
  public ExposureAdapter$ViewHolder_ViewBinding(ExposureAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.mTxtCount = Utils.findRequiredViewAsType(view, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    holder.mTxtPrice = Utils.findRequiredViewAsType(view, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    holder.mTxtDicounts = Utils.findRequiredViewAsType(view, R.id.txt_dicounts, "field 'mTxtDicounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTxtCount = null;
    holder.mTxtPrice = null;
    holder.mTxtDicounts = null;
  }
}
