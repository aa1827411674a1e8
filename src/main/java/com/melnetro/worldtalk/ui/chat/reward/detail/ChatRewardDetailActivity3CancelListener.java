package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A cancel tap calls cancel(). Debouncing stops a double tap from running the close path twice.
 */
class ChatRewardDetailActivity3CancelListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity3_ViewBinding binding;

  final ChatRewardDetailActivity3 activity;

  ChatRewardDetailActivity3CancelListener(ChatRewardDetailActivity3_ViewBinding binding,
      ChatRewardDetailActivity3 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancel();
  }
}
