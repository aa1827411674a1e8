/*
 * Supplies the income-detail pager's two fixed pages, created once in the constructor and returned
 * by position, so getCount is always 2.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public IncomeDetailPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        // Position 0 is diamond type 1 and position 1 is type 2, matching the activity's title
        // order.
        fragments.add(IncomeDetailFragment.newInstance(1));
        fragments.add(IncomeDetailFragment.newInstance(2));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
