/*
 * Keeps CircleFragment.currentPage in step with the ViewPager and logs which square tab was
 * opened. Page 0 logs the follow event, and any other page logs the community event.
 */
package com.melnetro.worldtalk.ui.circle;

import androidx.viewpager.widget.ViewPager;

import app.util.EventLogger;

class CirclePageChangeListener implements ViewPager.OnPageChangeListener {

    final CircleFragment fragment;

    CirclePageChangeListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page is stored first, and the branch below reads the stored value to choose the
        // event.
        fragment.currentPage = position;
        if (fragment.currentPage == 0) {
            EventLogger.logSquareFollow();
        } else {
            EventLogger.logSquareCommunity();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
