/*
 * Binds the toolbar, list and swipe-layout fields of RechargeRecordActivity to their views, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set. Utils.findRequiredViewAsType fails if an id is missing
 * or has the wrong type.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {

  private RechargeRecordActivity target;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field \'mRcv\'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout,
        "field \'mSwipeLoadLayout\'", SwipeLoadLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
  }
}
