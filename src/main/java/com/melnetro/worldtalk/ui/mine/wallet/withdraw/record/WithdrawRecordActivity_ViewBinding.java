/*
 * Binds the record screen's toolbar, list and refresh layout into the activity's fields and clears
 * them on unbind; no listeners are attached here.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
  }
}
