/*
 * Routes a debounced tap on the find-more label to the activity's goFindMore, which opens the full
 * invite list; the view binding's constructor creates one and attaches it to that label.
 */
package com.melnetro.worldtalk.ui.mine.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindMoreClickListener extends DebouncingOnClickListener {
  final InviteFriendsActivity_ViewBinding binding;
  final InviteFriendsActivity activity;
  FindMoreClickListener(InviteFriendsActivity_ViewBinding binding, InviteFriendsActivity target) {
    this.binding = binding;
    this.activity = target;
  }
  @Override
  public void doClick(View v) {
    activity.goFindMore();
  }
}
