/*
 * Tracks home tab selection. On each select it raises a count for the tab's position and logs the
 * tab's alliance, country and name resource. It then sends one analytics event chosen by that name
 * resource. Unselect and reselect only write a log line. Positions index the list from
 * HomeTabFactory.getHomeTabs(), so the tab layout must use the same order.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.data.HomeTabInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.huawei.R;

import app.util.EventLogger;
import app.util.HomeTabFactory;

import java.util.List;

class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
  final HomeFragment fragment;


  HomeTabSelectedListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    Log.e("homeTabInfos", "onTabUnselected:");

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    Log.e("homeTabInfos", "onTabUnselected:");

  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    AppCountInfoManage.addHomeTabAreaSelectCount(tab.getPosition());
    // The list is fetched again on every selection, and a position outside it throws
    // IndexOutOfBoundsException.
    List<HomeTabInfo> homeTabInfos = HomeTabFactory.getHomeTabs();
    Log.e("homeTabInfos", "onTabSelected:" + homeTabInfos.get(tab.getPosition()).getAlliance());
    Log.e("homeTabInfos", "onTabSelected:" + homeTabInfos.get(tab.getPosition()).getCountry());
    Log.e("homeTabInfos", "onTabSelected:" + homeTabInfos.get(tab.getPosition()).getNameStrId());
    // A tab whose name resource matches no case sends no event; only the count and the log lines
    // are recorded for it.
    switch (homeTabInfos.get(tab.getPosition()).getNameStrId()) {
      case R.string.home_tab_sa:
        EventLogger.logHomeSoutheastAsia();
        break;
      case R.string.home_tab_kkc:
        EventLogger.logHomeJapanKorea();

        break;
      case R.string.home_tab_eu:
        EventLogger.logHomeEuropeAmerica();
        break;
      case R.string.home_tab_ua_ru:
        EventLogger.logHomeUkraine();
        break;
      case R.string.home_tab_cls:
        EventLogger.logHomeHkTw();
        break;
      case R.string.home_tab_rests:
        EventLogger.logHomeOther();
        break;
    }
  }
}
