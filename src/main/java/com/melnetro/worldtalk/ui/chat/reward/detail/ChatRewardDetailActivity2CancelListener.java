/*
 * Forwards a click on its view to ChatRewardDetailActivity2.cancel() through ButterKnife's
 * debouncing base class, which drops clicks that arrive before its posted re-enable has run.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardDetailActivity2CancelListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity2_ViewBinding binding;

  final ChatRewardDetailActivity2 activity;

  ChatRewardDetailActivity2CancelListener(ChatRewardDetailActivity2_ViewBinding binding,
      ChatRewardDetailActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancel();
  }
}
