/*
 * Keeps the pager's page label in sync and logs each page selection, and pauses video playback
 * whenever the pager scrolls.
 */
package com.melnetro.worldtalk.ui.mine;

import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.util.EventLogger;

class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    final PersonalInfoActivity activity;

    PageChangeListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        EventLogger.logPageSelected();
        // Positions start at zero and the label starts at one, so position 0 shows "1".
        activity.pageIndexView.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // This callback fires repeatedly while a swipe is in progress, so playback stays paused
        // for the whole swipe.
        GSYVideoManager.onPause();
    }
}
