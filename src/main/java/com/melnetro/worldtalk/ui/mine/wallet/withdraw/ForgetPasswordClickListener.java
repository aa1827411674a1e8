/*
 * Routes a debounced tap to the password-input dialog fragment's forgetPassword method; the base
 * DebouncingOnClickListener calls doClick, and the stored binding is never consulted.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {
    final InputPasswordDialogFragment_ViewBinding binding;
    final InputPasswordDialogFragment fragment;

    ForgetPasswordClickListener(InputPasswordDialogFragment_ViewBinding binding, InputPasswordDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.forgetPassword();
    }
}
