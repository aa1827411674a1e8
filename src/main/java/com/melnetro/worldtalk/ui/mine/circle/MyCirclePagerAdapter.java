/*
 * Supplies the pager with a fixed list of fragments built once in the constructor. The list holds
 * a single CircleListFragment for the given user's talk id, so the pager has exactly one page.
 */
package com.melnetro.worldtalk.ui.mine.circle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.circle.CircleListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCirclePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public MyCirclePagerAdapter(UserInfo user, FragmentManager fragmentManager) {
        super(fragmentManager);
        // user must be non-null; its talk id is handed to the fragment factory.
        fragments.add(CircleListFragment.newOneSellInstance(user.getTalkId()));
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0 to getCount()-1; with one page, only 0 is valid.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
