/*
 * Handles the Xiaomi login result. On login it stores the uid in preferences under "XIAO_MI_UID"
 * and passes the data to nextAfterRequestPermission. On cancel it resets the activity's login
 * state.
 */
package com.melnetro.worldtalk.ui.login;

import melnetro.basecode.OnXiaoMiLoginListener;
import melnetro.basecode.data.XiaoMiEventData;

import app.util.PrefsUtil;

class XiaoMiLoginListener implements OnXiaoMiLoginListener {

    final OneKeyThirdLoginActivity activity;

    XiaoMiLoginListener(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onXiaoMiLogin(XiaoMiEventData data) {
        // The uid is saved before the next step runs, so it stays stored even if that step does
        // not complete the login.
        PrefsUtil.put(activity, "XIAO_MI_UID", data.getUid());
        activity.nextAfterRequestPermission(data);
    }

    @Override
    public void onXiaoMiCancel() {
        activity.resetLoginState();
    }
}
