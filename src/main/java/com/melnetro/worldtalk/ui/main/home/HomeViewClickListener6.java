/*
 * Debounced Butter Knife listener whose every accepted click is passed to HomeFragment.onViewClick
 * together with the clicked view.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener6 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;


  HomeViewClickListener6(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClick(p0);
  }
}
