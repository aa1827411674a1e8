/*
 * Binds a MineWalletAdapter row's image and text views into its ViewHolder, and clears them on
 * unbind. The ViewHolder constructor reaches this class through ButterKnife.bind.
 */
package com.melnetro.worldtalk.ui.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class MineWalletAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineWalletAdapter.ViewHolder target;

  @UiThread
  public MineWalletAdapter$ViewHolder_ViewBinding(MineWalletAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a row layout without img or tv fails here with the quoted field
    // named.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTv = null;
  }
}
