/*
 * Reacts to bottom tab changes on the main screen. A selection stores the raw position in
 * currentTab and maps it to a five-tab page number. It then logs the page to analytics, sets the
 * container background, and for tabs other than home may launch a verification screen once, before
 * switching the pager to the raw position. A reselection posts an EventBus event for the pager's
 * first, second or third item. The launch check reads and sets the static
 * GlobalConfig.isFirstLaunch, so it fires at most once while that flag stays true.
 */
package com.melnetro.worldtalk.ui.main;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MessageListBean;
import com.melnetro.worldtalk.data.ReSelectHomeTabEvent;
import com.melnetro.worldtalk.data.ReSelectMessageTabEvent;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.worldtalk.ui.mine.auth.FaceAuthActivity;

import app.apollo.GlobalConfig;
import app.picture.style.UmengHelper;
import app.util.ScaleAnimator;

import org.greenrobot.eventbus.EventBus;

class MainTabListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentTab is set first; the final setCurrentItem reads it, and the switch reads it mapped
        // to the five-tab order.
        activity.currentTab = tab.getPosition();
        int page = activity.currentTab;
        // With four tabs the circle page is absent, so positions 2 and 3 shift to 3 and 4; for
        // example, position 2 lands in case 3. When tab.parent is null, no shift is made.
        if (tab.parent != null && tab.parent.getTabCount() == 4 && page >= 2) {
            page++;
        }
        if (tab.getCustomView() != null) {
            // Animates the tab's image; tabs without a custom view skip this.
            ScaleAnimator.animateScale(tab.getCustomView().findViewById(R.id.tab_main_image));
        }
        switch (page) {
            case 0:
                // 首页
                UmengHelper.trackHomePage();
                activity.containerView.setBackgroundResource(R.mipmap.home_bg);
                break;
            case 1:

                // 聊天
                EventBus.getDefault().post(new MessageListBean());
                UmengHelper.trackChatPage();
                activity.onChatTabSelected();
                activity.containerView.setBackgroundColor(ContextCompat.getColor(activity, com.luck.picture.lib.R.color.app_color_bg));
                // Runs only for user type 6 while isFirstLaunch is false; setting the flag true
                // before starting a screen means no later tab selection repeats the launch.
                if (MyApp.getInstance().getUserInfo().getUserType() == 6  && !GlobalConfig.isFirstLaunch) {
                    GlobalConfig.isFirstLaunch = true;
                    // The country is lowercased before comparing, so "CN" matches "cn". A country
                    // outside the four codes goes to face authentication and one of them goes to
                    // the chatter request screen, both with request code 1002.
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(activity, 1002, null, 2, true);
                    } else {
                        AskForBecomeChatterActivity.startFromMain(activity, 1002, true);
                    }
                }

                break;
            case 2:
                UmengHelper.trackSquarePage();
                activity.containerView.setBackgroundColor(ContextCompat.getColor(activity, com.luck.picture.lib.R.color.app_color_bg));

                // Same one-time check as the chat case, repeated in cases 3 and 4, so a change to
                // it must be made in all four places.
                if (MyApp.getInstance().getUserInfo().getUserType() == 6  && !GlobalConfig.isFirstLaunch) {
                    GlobalConfig.isFirstLaunch = true;
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(activity, 1002, null, 2, true);
                    } else {
                        AskForBecomeChatterActivity.startFromMain(activity, 1002, true);
                    }
                }

                break;
            case 3:
                UmengHelper.trackFatePage();
                activity.containerView.setBackgroundColor(ContextCompat.getColor(activity, com.luck.picture.lib.R.color.app_color_bg));
                if (MyApp.getInstance().getUserInfo().getUserType() == 6  && !GlobalConfig.isFirstLaunch) {
                    GlobalConfig.isFirstLaunch = true;
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(activity, 1002, null, 2, true);
                    } else {
                        AskForBecomeChatterActivity.startFromMain(activity, 1002, true);
                    }
                }
                break;
            case 4:
                // 我的
                UmengHelper.trackMyPage();
                activity.containerView.setBackgroundColor(ContextCompat.getColor(activity, com.luck.picture.lib.R.color.app_color_bg));
                if (MyApp.getInstance().getUserInfo().getUserType() == 6  && !GlobalConfig.isFirstLaunch) {
                    GlobalConfig.isFirstLaunch = true;
                    if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "cn")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "tw")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "hk")
                            && !TextUtils.equals(MyApp.getInstance().getUserInfo().getCountry().toLowerCase(), "mo")) {
                        FaceAuthActivity.startForResult(activity, 1002, null, 2, true);
                    } else {
                        AskForBecomeChatterActivity.startFromMain(activity, 1002, true);
                    }
                }
                break;
        }
        // Uses the raw position, not the shifted page, because the adapter orders its pages by tab
        // position; smooth scrolling is off.
        activity.mViewPager.setCurrentItem(activity.currentTab, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reads the pager's item rather than the tab, so index 2 is the circle page with five tabs
        // and the match page with four.
        if (activity.mViewPager.getCurrentItem() == 2) {
            EventBus.getDefault().post(new ReSelectThirdTabEvent());
        } else if (activity.mViewPager.getCurrentItem() == 0) {
            EventBus.getDefault().post(new ReSelectHomeTabEvent());
        }
        // This is a separate if, so it is checked after the first chain; the item is a single
        // value, so at most one of the three events is posted.
        if (activity.mViewPager.getCurrentItem() == 1) {
            EventBus.getDefault().post(new ReSelectMessageTabEvent());
        }
    }
}
