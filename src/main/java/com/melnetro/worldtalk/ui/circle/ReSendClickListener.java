/*
 * A Butter Knife click binding that forwards each accepted click to CircleFragment.reSend.
 * DebouncingOnClickListener drops clicks that arrive in quick succession before doClick runs.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReSendClickListener extends DebouncingOnClickListener {

    final CircleFragment_ViewBinding binding;
    final CircleFragment fragment;

    ReSendClickListener(CircleFragment_ViewBinding binding, CircleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.reSend();
    }
}
