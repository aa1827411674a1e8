/*
 * Click handler for the delete icon: each accepted click calls the activity's deleteInfo, which
 * clears the feedback text, and the debouncing base class drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final com.melnetro.worldtalk.ui.set.feedback.FeedbackActivity_ViewBinding binding;

  final FeedbackActivity target;

  DeleteClickListener(com.melnetro.worldtalk.ui.set.feedback.FeedbackActivity_ViewBinding binding, FeedbackActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.deleteInfo();
  }
}
