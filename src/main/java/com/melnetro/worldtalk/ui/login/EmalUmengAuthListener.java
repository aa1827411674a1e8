/*
 * Follows a third-party authorization through ShareAuthHelper for EmalLoginUmengActivity, logging
 * each step under the activity's tag. onStart shows the loading indicator, and cancel or error
 * hides it again.
 */
package com.melnetro.worldtalk.ui.login;

import com.alibaba.fastjson.JSON;
import app.picture.style.ShareAuthHelper;

import java.util.Map;

import melnetro.basecode.util.Logger;

class EmalUmengAuthListener implements ShareAuthHelper.UMAuthListener {
    final EmalLoginUmengActivity activity;

    EmalUmengAuthListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Map<String, String> map, String platformName) {
        // Completion leaves the indicator showing. It logs the field map as JSON and then passes
        // the map and the platform name to loginWithThirdParty.
        Logger.logWithTag(EmalLoginUmengActivity.logTag, "Complete. " + JSON.toJSONString(map));
        activity.loginWithThirdParty(map, platformName);
    }

    @Override
    public void onCancel() {
        activity.hideLoading3();
        Logger.logWithTag(EmalLoginUmengActivity.logTag, "Cancel login.");
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logWithTag(EmalLoginUmengActivity.logTag, throwable.getMessage());
        activity.hideLoading3();
    }

    @Override
    public void onStart() {
        Logger.logWithTag(EmalLoginUmengActivity.logTag, "Start login.");
        activity.showLoading3();
    }
}
