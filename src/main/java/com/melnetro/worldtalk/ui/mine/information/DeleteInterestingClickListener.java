/*
 * Routes a click on the delete-interest image to the fragment's toggleDeleteInteresting. Rapid
 * repeat clicks are filtered by ButterKnife's debouncing base class before doClick runs.
 */
package com.melnetro.worldtalk.ui.mine.information;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteInterestingClickListener extends DebouncingOnClickListener {

  final PersonalInformationFragment_ViewBinding binding;

  final PersonalInformationFragment fragment;

  DeleteInterestingClickListener(PersonalInformationFragment_ViewBinding binding,
      PersonalInformationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Each click flips the adapter between normal and delete mode, so a second click returns it to
    // the mode it started in.
    fragment.toggleDeleteInteresting();
  }
}
