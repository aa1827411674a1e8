package com.melnetro.worldtalk.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Drives the indicator from ViewPager callbacks and passes each callback on to the optional
 * pageChangeListener.
 */
class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    final IncomeDetailIndicator indicator;

    IndicatorPageChangeListener(IncomeDetailIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator moves on every scroll frame, whether or not an outer listener is set.
        indicator.updateIndicator(position, positionOffset);
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The outer listener hears about the selection before the tab text highlight changes.
        if (indicator.pageChangeListener != null) {
            indicator.pageChangeListener.onPageSelected(position);
        }
        indicator.setHighLightText(position);
    }
}
