/*
 * Sends a click on its view to ChatRewardDetailActivity.reward(), through ButterKnife's debouncing
 * base class, which ignores clicks arriving before its re-enable has run.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardDetailActivityRewardListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity_ViewBinding binding;

  final ChatRewardDetailActivity activity;

  ChatRewardDetailActivityRewardListener(ChatRewardDetailActivity_ViewBinding binding,
      ChatRewardDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reward();
  }
}
