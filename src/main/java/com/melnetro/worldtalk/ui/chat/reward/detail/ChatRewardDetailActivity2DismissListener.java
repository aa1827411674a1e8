/*
 * Routes a click on its view into ChatRewardDetailActivity2.dismiss(), with ButterKnife's
 * debouncing base class dropping any click that arrives before the previous one's re-enable has
 * run.
 */
package com.melnetro.worldtalk.ui.chat.reward.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRewardDetailActivity2DismissListener extends DebouncingOnClickListener {
  final ChatRewardDetailActivity2_ViewBinding binding;

  final ChatRewardDetailActivity2 activity;

  ChatRewardDetailActivity2DismissListener(ChatRewardDetailActivity2_ViewBinding binding,
      ChatRewardDetailActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.dismiss();
  }
}
