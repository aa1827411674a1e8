package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A container tap calls dismiss(). The debouncing base class ignores repeated taps that land
 * within the same frame.
 */
class ChatRewardDetailActivity3DismissListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity3_ViewBinding binding;

  final ChatRewardDetailActivity3 activity;

  ChatRewardDetailActivity3DismissListener(ChatRewardDetailActivity3_ViewBinding binding,
      ChatRewardDetailActivity3 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
