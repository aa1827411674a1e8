/*
 * Sends clicks, once DebouncingOnClickListener has filtered repeats, on to MeFragment.onClick with
 * the view that received them, adding no logic of its own.
 */
package com.melnetro.worldtalk.ui.main.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFriendsClickListener extends DebouncingOnClickListener {
    final MeFragment_ViewBinding binding;
    final MeFragment fragment;

    MeFriendsClickListener(MeFragment_ViewBinding b, MeFragment f) {
        binding = b;
        fragment = f;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
