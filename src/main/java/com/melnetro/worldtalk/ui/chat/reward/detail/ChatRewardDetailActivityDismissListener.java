/*
 * Hands a click on its view to ChatRewardDetailActivity.dismiss(), with ButterKnife's debouncing
 * base class ignoring clicks that arrive before its posted re-enable has run.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardDetailActivityDismissListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity_ViewBinding binding;

  final ChatRewardDetailActivity activity;

  ChatRewardDetailActivityDismissListener(ChatRewardDetailActivity_ViewBinding binding,
      ChatRewardDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
