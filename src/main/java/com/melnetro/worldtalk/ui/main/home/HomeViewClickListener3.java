/*
 * Butter Knife debounced listener storing the binding and fragment; each click accepted by
 * DebouncingOnClickListener goes to the fragment's onViewClick with its view.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener3 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;


  HomeViewClickListener3(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClick(p0);
  }
}
