/*
 * Forwards a debounced click on the add-account row to addWalletAccount on the activity it was
 * built with. The view binding creates it and passes itself along with the activity.
 */
package com.melnetro.worldtalk.ui.mine.wallet.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWalletAccountListener extends DebouncingOnClickListener {
  final WalletAccountActivity_ViewBinding binding;

  final WalletAccountActivity target;

  AddWalletAccountListener(WalletAccountActivity_ViewBinding binding, WalletAccountActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.addWalletAccount();
  }
}
