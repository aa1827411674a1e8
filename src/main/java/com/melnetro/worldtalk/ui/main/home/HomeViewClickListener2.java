/*
 * Debounced click listener that passes the clicked view straight to HomeFragment.onViewClick,
 * which handles it according to the view it receives.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener2 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;


  HomeViewClickListener2(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClick(p0);
  }
}
