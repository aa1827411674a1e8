/*
 * Binds IncomePreviewActivity's fields to the views in its layout and routes taps on four views to
 * the activity's onClick. The constructor must run after the layout is set, because required views
 * are looked up at once and a missing one fails there. The toolbar title and back views are
 * optional and may end up null. unbind reverses every binding and may be called only once.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.worldtalk.huawei.R;

public class IncomePreviewActivity_ViewBinding implements Unbinder {
  private IncomePreviewActivity target;

  private View questionView;

  private View withdrawalView;

  private View withdrawalPinkView;

  private View withdrawalBlueView;

  @UiThread
  public IncomePreviewActivity_ViewBinding(IncomePreviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomePreviewActivity_ViewBinding(final IncomePreviewActivity target, View source) {
    this.target = target;

    // These optional lookups leave the field null instead of failing when the layout has no
    // toolbar views.
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, com.luck.picture.lib.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.back = source.findViewById(com.luck.picture.lib.R.id.iv_toolbar_back);
    View view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    // Clickable views are kept in fields so unbind can detach their listeners later.
    questionView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first has been handled,
    // on top of the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_blue_income = Utils.findRequiredViewAsType(source, R.id.tv_blue_income, "field 'tv_blue_income'", TextView.class);
    target.tv_has_withdrawal_blue = Utils.findRequiredViewAsType(source, R.id.tv_has_withdrawal_blue, "field 'tv_has_withdrawal_blue'", TextView.class);
    target.tv_can_withdrawal_blue = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_blue, "field 'tv_can_withdrawal_blue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_withdrawal_ui, "field 'tvGotoWithdrawalUI' and method 'onClick'");
    target.tvGotoWithdrawalUI = Utils.castView(view, R.id.tv_goto_withdrawal_ui, "field 'tvGotoWithdrawalUI'", TextView.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_blue_income_contaier = Utils.findRequiredView(source, R.id.cl_blue_income_contaier, "field 'cl_blue_income_contaier'");
    target.tvUnderWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_under_withdraw, "field 'tvUnderWithdraw'", TextView.class);
    target.tvUnderWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.tv_under_withdraw_layout, "field 'tvUnderWithdrawLayout'", LinearLayout.class);
    target.tvunderImage = Utils.findRequiredViewAsType(source, R.id.tv_under_image, "field 'tvunderImage'", ImageView.class);
    // These two views only trigger onClick; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_show_withdrawal_pink, "method 'onClick'");
    withdrawalPinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_can_withdrawal_blue, "method 'onClick'");
    withdrawalBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomePreviewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvToolbarTitle = null;
    target.back = null;
    target.iv_question = null;
    target.tv_blue_income = null;
    target.tv_has_withdrawal_blue = null;
    target.tv_can_withdrawal_blue = null;
    target.tvGotoWithdrawalUI = null;
    target.cl_blue_income_contaier = null;
    target.tvUnderWithdraw = null;
    target.tvUnderWithdrawLayout = null;
    target.tvunderImage = null;

    // Listeners are removed along with the references, so the views no longer call into the
    // released activity.
    questionView.setOnClickListener(null);
    questionView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    withdrawalPinkView.setOnClickListener(null);
    withdrawalPinkView = null;
    withdrawalBlueView.setOnClickListener(null);
    withdrawalBlueView = null;
  }
}
