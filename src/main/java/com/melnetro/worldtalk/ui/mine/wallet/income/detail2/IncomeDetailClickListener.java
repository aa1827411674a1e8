package com.melnetro.worldtalk.ui.mine.wallet.income.detail2;

import android.view.View;

import butterknife.a.c_2;

/**
 * Every click that reaches a(View) is forwarded unchanged to IncomeDetailActivity.onClick.
 */
class IncomeDetailClickListener extends c_2 {
  final IncomeDetailActivity_ViewBinding binding;

  final IncomeDetailActivity activity;

  IncomeDetailClickListener(IncomeDetailActivity_ViewBinding binding, IncomeDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.onClick(view);
  }
}
