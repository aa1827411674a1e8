/*
 * Handles the pay activities response. When the "activitys" array is present and non-empty, it
 * converts the array to a list and stores it on the fragment. It then queues a task on the more
 * button that shows the overlay. Finally, it opens the main dialog if the stored date key differs
 * from today's and the fragment is visible to the user.
 */
package com.melnetro.worldtalk.ui.main.home;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.PayactivitysInfo;

import app.net.ApiCallback;
import app.util.DateUtils;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PayActivitiesCallback extends ApiCallback<JSONObject> {
  final HomeFragment fragment;


  PayActivitiesCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  
  @Override
  public void onSucceed(JSONObject node) {
    super.onSucceed(node);
    JSONArray activitys = node.getJSONArray("activitys");
    // A null or empty array leaves the earlier list, the overlay and the dialog untouched.
    if (activitys != null && activitys.size() > 0) {
      fragment.payActivities = activitys.toJavaList(PayactivitysInfo.class);
      // Posting to the view's queue runs showOverlay on the main thread after the work already
      // pending for that view.
      fragment.moreButton.post(new ActivitiesRefreshTask(this));

      String dateKey = (String) PrefsUtil.get(MyApp.getInstance(), fragment.mainDialogKey, "");
      if (!TextUtils.equals(dateKey, DateUtils.currentDateKey()) && fragment.userVisible) {
        fragment.showMainDialog();
      }
    }
  }
}
