/*
 * Dismisses the chat reward activity on a debounced click, so a burst of taps yields one
 * dismissal.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardActivityClickListener extends DebouncingOnClickListener {
  final ChatRewardActivity_ViewBinding binding;

  final ChatRewardActivity activity;

  ChatRewardActivityClickListener(ChatRewardActivity_ViewBinding binding,
      ChatRewardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Delegates straight to the activity; the binding field is not read.
    activity.dismiss();
  }
}
