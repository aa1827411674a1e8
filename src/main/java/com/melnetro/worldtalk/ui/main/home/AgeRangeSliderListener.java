/*
 * Handles two-thumb slider changes by writing the range as "left - right" into the fragment's
 * middle age label and saving both ends in its beginBirthday and endBirthday fields; for example,
 * left 20 and right 35 shows "20 - 35".
 */
package com.melnetro.worldtalk.ui.main.home;

import android.util.Log;

import com.jalvinor.twowayslider.TwoWaySlider;

class AgeRangeSliderListener implements TwoWaySlider.OnSeekBarChangeListener {
  final HomeFragment fragment;


  AgeRangeSliderListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onProgressChanged(int left, int right) {
    Log.e("onProgressChanged", "onProgressChanged:" + left + "  right:" + right);
    fragment.tvAgeMiddle.setText(left + " - " + right);
    fragment.beginBirthday = left;
    fragment.endBirthday = right;
  }


}
