package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A reward tap calls reward(). Debouncing keeps one tap from sending the gift request or opening
 * recharge twice.
 */
class ChatRewardDetailActivity3RewardListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity3_ViewBinding binding;

  final ChatRewardDetailActivity3 activity;

  ChatRewardDetailActivity3RewardListener(ChatRewardDetailActivity3_ViewBinding binding,
      ChatRewardDetailActivity3 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reward();
  }
}
