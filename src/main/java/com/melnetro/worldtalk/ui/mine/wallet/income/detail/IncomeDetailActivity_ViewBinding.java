/*
 * Looks up the income-detail activity's toolbar, indicator and pager by id and stores them in its
 * fields; unbind clears them again and works only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.IncomeDetailIndicator;
import com.melnetro.worldtalk.widget.ToolbarView;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // This toolbar id comes from the imported picture-library R class; the other two use the app's
    // R.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mIncomeDetailIndicator = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.viewpager_indicator, "field 'mIncomeDetailIndicator'", IncomeDetailIndicator.class);
    target.mIncomeDetailViewPager = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.view_pager_income_detail, "field 'mIncomeDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mIncomeDetailIndicator = null;
    target.mIncomeDetailViewPager = null;
  }
}
