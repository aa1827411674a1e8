/*
 * Handles a pay-status response: both outcomes hide the activity's loading indicator, and success
 * also stores the userPayStatus integer as the app's login state.
 */
package com.melnetro.worldtalk.ui.main;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.worldtalk.app.MyApp;

import app.net.ApiCallback;

class PayStatusObserver extends ApiCallback<JSONObject> {
    final MainActivity activity;

    PayStatusObserver(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailed(int errorCode, String errorMessage) {
        super.onFailed(errorCode, errorMessage);
        activity.hideLoading();
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        activity.hideLoading();
        // fastjson's getIntValue yields 0 when the key is missing.
        int userPayStatus = result.getIntValue("userPayStatus");
        MyApp.getInstance().setLoginState(userPayStatus);
    }
}
