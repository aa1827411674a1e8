/*
 * Supplies two fixed fragments, both created once in the constructor. getItem returns those stored
 * instances, and the count is always two. The activity treats position 0 as the receiver tab and
 * position 1 as give.
 */
package com.melnetro.worldtalk.ui.mine.present;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.worldtalk.ui.mine.present.record.MyPresentRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPresentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public MyPresentPagerAdapter(FragmentManager fm) {
        super(fm);
        // Position 0 is created with true and position 1 with false.
        fragments.add(MyPresentRecordFragment.newInstance(true));
        fragments.add(MyPresentRecordFragment.newInstance(false));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
