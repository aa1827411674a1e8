/*
 * Handles the Xiaomi account result for EmalLoginUmengActivity. Failures are ignored.
 */
package com.melnetro.worldtalk.ui.login;

import app.util.PrefsUtil;
import melnetro.basecode.XiaoMiEventListener;
import melnetro.basecode.data.XiaoMiEventData;

class EmalXiaoMiListener implements XiaoMiEventListener {
    final EmalLoginUmengActivity activity;

    EmalXiaoMiListener(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(XiaoMiEventData event) {
        // The uid is saved under "XIAO_MI_UID" before loginWithXiaomi runs, so it stays stored
        // even if that login fails.
        PrefsUtil.put(activity, "XIAO_MI_UID", event.getUid());
        activity.loginWithXiaomi(event);
    }

    @Override
    public void onFailure() {
    }
}
