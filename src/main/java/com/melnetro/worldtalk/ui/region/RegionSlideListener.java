/*
 * Scrolls the region list to the header of a letter touched on the side bar. When that letter has
 * no entry in letterIndex, it scans forward through the bar's letters and uses the first one that
 * has a header. For example, touching C with no C regions but a D header scrolls to D. When no
 * later letter has a header, nothing scrolls.
 */
package com.melnetro.worldtalk.ui.region;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.worldtalk.widget.SlideBar;

import java.util.List;

class RegionSlideListener implements SlideBar.OnTouchAssortListener {
  final RegionActivity activity;
  final List letters;

  RegionSlideListener(RegionActivity activity, List letters) {
    this.activity = activity;
    this.letters = letters;
  }

  @Override
  public void onTouchAssort(String letter) {
    Integer index = activity.letterIndex.get(letter);
    if (index == null) {
      int startIndex = letters.indexOf(letter);

      for (int i = startIndex; i < letters.size(); i++) {

        index = activity.letterIndex.get(letters.get(i));
        if (index != null) {
          break;
        }
      }
    }

    // Offset 0 places the header row at the very top of the list, not just somewhere in view.
    if (index != null) {
      ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager())
        .scrollToPositionWithOffset(index, 0);
    }
  }

  /**
   * Lifting the finger does nothing.
   */
  @Override
  public void onTouchRelease() {
  }
}
