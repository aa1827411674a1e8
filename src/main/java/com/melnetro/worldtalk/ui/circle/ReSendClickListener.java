package com.melnetro.worldtalk.ui.circle;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards the bound click to the fragment's reSend. The binding is kept but not read here.
 */
class ReSendClickListener extends c_2 {

    final CircleFragment_ViewBinding binding;
    final CircleFragment fragment;

    ReSendClickListener(CircleFragment_ViewBinding binding, CircleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        fragment.reSend();
    }
}
