/*
 * Reads the activitys array from the response and keeps only its first entry as the fragment's
 * panInfo; a missing or empty array changes nothing. For type 1 it posts showPanEntrance onto
 * contentContainer and, when the page is visible, shows the pan dialog. Type 2 only shows the
 * activity dialog when the page is visible, and any other type is stored without showing anything.
 */
package com.melnetro.worldtalk.ui.circle;

import com.melnetro.worldtalk.data.PanInfo;

import app.net.ApiCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PanInfoCallback extends ApiCallback<JSONObject> {

    final CircleFragment fragment;

    PanInfoCallback(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(JSONObject data) {
        super.onSucceed(data);
        JSONArray activitysList = data.getJSONArray("activitys");
        if (activitysList != null && activitysList.size() > 0) {
            fragment.panInfo = activitysList.toJavaList(PanInfo.class).get(0);
            if (fragment.panInfo.getType() == 1) {
                // The entrance runs later on contentContainer's message queue, while the dialog
                // below opens right away.
                fragment.contentContainer.post(new RefreshPanRunnable(this));
                if (fragment.pageVisible) {
                    fragment.showPanDialog();
                }
            } else if (fragment.panInfo.getType() == 2) {
                if (fragment.pageVisible) {
                    fragment.showPanActivityDialog();
                }
            }
        }
    }
}
