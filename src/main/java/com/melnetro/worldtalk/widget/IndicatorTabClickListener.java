package com.melnetro.worldtalk.widget;

import android.view.View;

/**
 * Each tab gets its own instance with a fixed page index, and a click switches the ViewPager to
 * that page.
 */
class IndicatorTabClickListener implements View.OnClickListener {

    final IncomeDetailIndicator indicator;
    final int position;

    IndicatorTabClickListener(IncomeDetailIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        indicator.viewPager.setCurrentItem(position);
    }
}
