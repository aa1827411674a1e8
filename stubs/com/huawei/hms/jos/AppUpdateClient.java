// Stand-in for Huawei HMS JOS (not served): the update check always answers "no update".
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    /** Value of the "status" extra of the answer: no newer version. */
    public static final int STATUS_NO_UPGRADE = 3;

    private CheckUpdateCallBack callBack;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        this.callBack = callBack;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Not delivered once releaseCallBack has run.
            if (this.callBack == callBack) {
                Intent answer = new Intent();
                answer.putExtra("status", STATUS_NO_UPGRADE);
                callBack.onUpdateInfo(answer);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }

    public void releaseCallBack() {
        callBack = null;
    }
}
