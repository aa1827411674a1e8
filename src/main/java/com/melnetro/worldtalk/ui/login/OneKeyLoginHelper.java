package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.huawei.R;

import app.util.ProgressDialogHelper;

import melnetro.basecode.util.ToastUtil;

/**
 * End of a failed carrier one-key login: the progress shown for it goes away and the user is told.
 */
final class OneKeyLoginHelper {

    private OneKeyLoginHelper() {
    }

    static void onLoginFailed() {
        ProgressDialogHelper.dismissProgress();
        ToastUtil.showShort(R.string.login_failed);
    }
}
