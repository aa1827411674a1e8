/*
 * Looks up the income-detail page's header, refresh layout and list by id under the given root and
 * stores them in its fields; unbind clears them again.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.refresh.SwipeLoadLayout;

public class IncomeDetailFragment_ViewBinding implements Unbinder {
  private IncomeDetailFragment target;

  /**
   * Only a root-view constructor exists, so the caller supplies the inflated layout; each lookup
   * fails if its id is missing there.
   */
  @UiThread
  public IncomeDetailFragment_ViewBinding(IncomeDetailFragment target, View source) {
    this.target = target;

    target.mTopTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'mTopTitleLayout'", RelativeLayout.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_income_detail, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTopTitleLayout = null;
    target.mSwipeLoadLayout = null;
    target.mRecyclerView = null;
  }
}
