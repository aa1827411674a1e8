/*
 * Hides the password-input dialog fragment on a debounced tap; ButterKnife's
 * DebouncingOnClickListener invokes doClick, and only the fragment, not the stored binding, is
 * used.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogCancelClickListener extends DebouncingOnClickListener {
    final InputPasswordDialogFragment_ViewBinding binding;
    final InputPasswordDialogFragment fragment;

    DialogCancelClickListener(InputPasswordDialogFragment_ViewBinding binding, InputPasswordDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.hide();
    }
}
