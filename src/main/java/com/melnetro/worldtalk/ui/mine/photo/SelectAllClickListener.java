/*
 * Debounced click handler that calls the activity's selectAll, ignoring which view was tapped; a
 * quick second tap before the debounce resets is dropped.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
  final MyMediaActivity_ViewBinding binding;

  final MyMediaActivity activity;

  SelectAllClickListener(MyMediaActivity_ViewBinding binding, MyMediaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.selectAll();
  }
}
