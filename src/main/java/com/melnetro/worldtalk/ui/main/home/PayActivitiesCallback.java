package com.melnetro.worldtalk.ui.main.home;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PayactivitysInfo;

import app.net.ApiCallback;
import app.util.DateUtils;
import app.util.PrefsUtil;

import e.b.a.b_2;
import e.b.a.e_2;

class PayActivitiesCallback extends ApiCallback<e_2> {
  final HomeFragment fragment;


  PayActivitiesCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  
  @Override
  public void onSucceed(e_2 node) {
    super.onSucceed(node);
    b_2 activitys = node.s("activitys");
    // A missing or empty "activitys" array leaves payActivities unchanged and shows nothing.
    if (activitys != null && activitys.size() > 0) {
      fragment.payActivities = activitys.b(PayactivitysInfo.class);
      fragment.moreButton.post(new ActivitiesRefreshTask(this));

      String dateKey = (String) PrefsUtil.get(MyApp.getInstance(), fragment.mainDialogKey, "");
      // The main dialog is skipped if the date saved under mainDialogKey equals today's date key,
      // or if the fragment is not visible.
      if (!TextUtils.equals(dateKey, DateUtils.currentDateKey()) && fragment.userVisible) {
        fragment.showMainDialog();
      }
    }
  }
}
