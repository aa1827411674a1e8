/*
 * Debounced click handler that calls the activity's deleteMedia without looking at which view was
 * clicked; DebouncingOnClickListener drops a second tap that arrives before its reset runs.
 */
package com.melnetro.worldtalk.ui.mine.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final MyMediaActivity_ViewBinding binding;

  final MyMediaActivity activity;

  DeleteClickListener(MyMediaActivity_ViewBinding binding, MyMediaActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.deleteMedia();
  }
}
