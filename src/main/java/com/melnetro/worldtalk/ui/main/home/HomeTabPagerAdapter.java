/*
 * Pager adapter that takes the tab list from HomeTabFactory once, at construction. It creates one
 * HomeContentFragment per tab and titles each page with the tab's string resource. The count,
 * items and titles all index that same list, so a page position equals the tab's list index.
 */
package com.melnetro.worldtalk.ui.main.home;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.HomeTabInfo;

import app.util.HomeTabFactory;

import java.util.List;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private List<HomeTabInfo> homeTabs;

    public HomeTabPagerAdapter(FragmentManager fm) {
        super(fm);
        homeTabs = HomeTabFactory.getHomeTabs();
    }

    @Override
    public int getCount() {
        return homeTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return HomeContentFragment.newInstance(homeTabs.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return MyApp.getInstance().getString(homeTabs.get(position).getNameStrId());
    }

}
