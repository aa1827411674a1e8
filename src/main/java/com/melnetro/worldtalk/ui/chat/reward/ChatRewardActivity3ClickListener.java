/*
 * Closes the reward activity on a debounced click of its bound view, with ButterKnife filtering
 * out rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.chat.reward;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardActivity3ClickListener extends DebouncingOnClickListener {
  final ChatRewardActivity3_ViewBinding binding;

  final ChatRewardActivity3 activity;

  ChatRewardActivity3ClickListener(ChatRewardActivity3_ViewBinding binding,
      ChatRewardActivity3 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The click only dismisses the activity; the binding reference is kept but unused here.
    activity.dismiss();
  }
}
