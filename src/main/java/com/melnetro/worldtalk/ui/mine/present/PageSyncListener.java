/*
 * Keeps the tab highlight in line with the page after a swipe. Position 0 selects receiver, and
 * any other position selects give, using the activity's package-visible TextView fields.
 */
package com.melnetro.worldtalk.ui.mine.present;

import androidx.viewpager.widget.ViewPager;

class PageSyncListener implements ViewPager.OnPageChangeListener {
    final MyPresentActivity activity;

    PageSyncListener(MyPresentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // When a tab click has already set the state, setCurrentItem still fires onPageSelected.
        // The isSelected check then makes this a no-op.
        if (position == 0) {
            if (!activity.mTxtReceiver.isSelected()) {
                activity.mTxtReceiver.setSelected(true);
                activity.mTxtGive.setSelected(false);
            }
        } else {
            if (!activity.mTxtGive.isSelected()) {
                activity.mTxtGive.setSelected(true);
                activity.mTxtReceiver.setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
