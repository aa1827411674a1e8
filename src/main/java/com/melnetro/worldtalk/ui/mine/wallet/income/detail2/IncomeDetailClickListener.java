/*
 * Forwards each click that gets past ButterKnife's debouncing base class straight to the
 * income-detail activity's onClick, and keeps the binding that created it.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeDetailClickListener extends DebouncingOnClickListener {
  final IncomeDetailActivity_ViewBinding binding;

  final IncomeDetailActivity activity;

  IncomeDetailClickListener(IncomeDetailActivity_ViewBinding binding, IncomeDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
