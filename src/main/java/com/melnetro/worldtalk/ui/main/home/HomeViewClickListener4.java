/*
 * Debounced click listener forwarding each accepted click, together with the clicked view, to the
 * fragment's shared onViewClick handler.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener4 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;


  HomeViewClickListener4(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClick(p0);
  }
}
