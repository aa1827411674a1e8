/*
 * Supplies exactly two fixed pages for the profile pager: the information page for the given user
 * with its match flag, then that user's moment list selected by talkId.
 */
package com.melnetro.worldtalk.ui.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.circle.CircleListFragment;
import com.melnetro.worldtalk.ui.mine.information.PersonalInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * flagMeInfo must not be null because its talkId is read; both fragments are created here once
     * and the same ones are returned by every getItem call.
     */
    public PersonalInfoPagerAdapter(UserInfo flagMeInfo, boolean isMatched, FragmentManager fm) {
        super(fm);
        fragments.add(PersonalInformationFragment.newInstanceWithMatchFlag(flagMeInfo, isMatched));
        fragments.add(CircleListFragment.newOneSellInstance(flagMeInfo.getTalkId()));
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
