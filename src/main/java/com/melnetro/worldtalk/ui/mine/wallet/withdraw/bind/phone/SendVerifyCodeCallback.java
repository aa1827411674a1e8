package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone;

import app.util.PermissionHelper;

/**
 * After the phone-state permission check, the verification code is requested whether or not the
 * permission was granted (type 3, the withdrawal phone binding).
 */
class SendVerifyCodeCallback implements PermissionHelper.OnPermissionListener {
    final WithDrawBindPhoneActivity activity;

    SendVerifyCodeCallback(WithDrawBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        activity.presenter.sendPhoneCode(activity.nationCode, activity.phone, 3);
    }
}
