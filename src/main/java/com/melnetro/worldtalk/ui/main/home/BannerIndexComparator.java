/*
 * Orders home users by their normal banner index, smallest first.
 */
package com.melnetro.worldtalk.ui.main.home;

import com.melnetro.worldtalk.data.HomeUserInfo;

import java.util.Comparator;

class BannerIndexComparator implements Comparator<HomeUserInfo> {

    final HomeContentFragment fragment;

    BannerIndexComparator(HomeContentFragment homeContentFragment) {

        fragment = homeContentFragment;
    }


    /**
     * For indexes 3 and 5 the result is 3 - 5 = -2, so the user with index 3 sorts before the user
     * with 5. Equal indexes give 0.
     */
    @Override
    public int compare(HomeUserInfo homeUserInfo, HomeUserInfo t1) {

        //升序排列
        return homeUserInfo.getNomalBannerIndex() - t1.getNomalBannerIndex();
    }
}
