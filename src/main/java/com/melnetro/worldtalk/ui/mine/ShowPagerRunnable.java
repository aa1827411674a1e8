/*
 * Swaps the avatar image for the pager when it runs. It hides the image and shows the pager, so of
 * the two only the pager stays on screen.
 */
package com.melnetro.worldtalk.ui.mine;

import android.view.View;

class ShowPagerRunnable implements Runnable {
    final PersonalInfoActivity activity;

    ShowPagerRunnable(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mImgAvatar.setVisibility(View.GONE);
        activity.mViewPager.setVisibility(View.VISIBLE);
    }
}
