/*
 * Holds the view binding and fragment and hands every debounced click to the fragment's
 * onViewClick, passing along the view that was clicked.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener5 extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;


  HomeViewClickListener5(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onViewClick(p0);
  }
}
