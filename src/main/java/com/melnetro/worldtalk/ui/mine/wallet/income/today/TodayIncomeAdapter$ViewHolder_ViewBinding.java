/*
 * Fills a TodayIncomeAdapter.ViewHolder's five view fields from the row's root view, and nulls
 * them on unbind. Each lookup is a required one, so a missing id or a view of the wrong type fails
 * at bind time.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.today;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class TodayIncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayIncomeAdapter.ViewHolder target;

  @UiThread
  public TodayIncomeAdapter$ViewHolder_ViewBinding(TodayIncomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The background view is fetched as a plain View with no cast, while the other four are cast
    // to TextView or ImageView.
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
    target.mTvConvertable = Utils.findRequiredViewAsType(source, R.id.tv_convertable, "field 'mTvConvertable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayIncomeAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.mViewBg = null;
    target.mTvType = null;
    target.mTvCount = null;
    target.mImgDrill = null;
    target.mTvConvertable = null;
  }
}
