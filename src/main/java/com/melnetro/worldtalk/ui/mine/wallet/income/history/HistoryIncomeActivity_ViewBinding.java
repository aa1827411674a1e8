/*
 * Binds the history activity's toolbar, list and swipe layout fields to views found under the
 * given root. A view that is missing or of the wrong type makes the bind fail with a message
 * naming the field. unbind clears the fields again.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class HistoryIncomeActivity_ViewBinding implements Unbinder {
  private HistoryIncomeActivity target;

  @UiThread
  public HistoryIncomeActivity_ViewBinding(HistoryIncomeActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryIncomeActivity_ViewBinding(HistoryIncomeActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the picture library's R class and the other two ids from the app's
    // own R, matching the ids the activity's annotations use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.swipe_load_layout,
        "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryIncomeActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
  }
}
