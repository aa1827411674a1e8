/*
 * Routes a click on the add-interest image to the fragment's addInteresting. ButterKnife's
 * debouncing base class filters rapid repeat clicks before it calls doClick.
 */
package com.melnetro.worldtalk.ui.mine.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddInterestingClickListener extends DebouncingOnClickListener {

  final PersonalInformationFragment_ViewBinding binding;

  final PersonalInformationFragment fragment;

  AddInterestingClickListener(PersonalInformationFragment_ViewBinding binding,
      PersonalInformationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Opens the interest editor. Its result comes back to the fragment's onActivityResult under
    // the edit-interest request code.
    fragment.addInteresting();
  }
}
