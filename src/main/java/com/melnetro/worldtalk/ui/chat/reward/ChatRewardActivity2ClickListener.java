/*
 * Dismisses the reward activity whenever its bound view is clicked, using ButterKnife's debouncing
 * base class so rapid repeat taps are not all delivered.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardActivity2ClickListener extends DebouncingOnClickListener {
  final ChatRewardActivity2_ViewBinding binding;

  final ChatRewardActivity2 activity;

  ChatRewardActivity2ClickListener(ChatRewardActivity2_ViewBinding binding,
      ChatRewardActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Each accepted click only closes the activity; the stored binding is not consulted here.
    activity.dismiss();
  }
}
