/*
 * Debounced click handler that the view binding attaches to the account card. Each accepted click
 * calls editWalletAccount on the activity it holds.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditWalletAccountListener extends DebouncingOnClickListener {
  final WalletAccountActivity_ViewBinding binding;

  final WalletAccountActivity target;

  EditWalletAccountListener(WalletAccountActivity_ViewBinding binding, WalletAccountActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.editWalletAccount();
  }
}
