/*
 * Fills the activity's toolbar and list fields with views looked up under a root view, and nulls
 * them again on unbind.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class TodayIncomeActivity_ViewBinding implements Unbinder {
  private TodayIncomeActivity target;

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayIncomeActivity_ViewBinding(TodayIncomeActivity target, View source) {
    this.target = target;

    // The toolbar id comes from the picture library's R class and the list id from the app's R
    // class; both must exist in the inflated layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayIncomeActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
  }
}
