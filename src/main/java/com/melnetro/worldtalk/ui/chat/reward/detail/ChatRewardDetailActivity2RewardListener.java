/*
 * Passes a click on its view to ChatRewardDetailActivity2.reward(), relying on ButterKnife's
 * debouncing base class to swallow clicks that come before its posted re-enable has run.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardDetailActivity2RewardListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity2_ViewBinding binding;

  final ChatRewardDetailActivity2 activity;

  ChatRewardDetailActivity2RewardListener(ChatRewardDetailActivity2_ViewBinding binding,
      ChatRewardDetailActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reward();
  }
}
