/*
 * Update-check callback for PushSplashActivity. When the returned intent carries an ApkUpgradeInfo
 * under "updatesdk_update_info", it shows the update dialog through the activity's
 * appUpdateClient. A null intent, any other extra type, and the store and market callbacks do
 * nothing.
 */
package com.melnetro.worldtalk.ui;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

class PushSplashUpdateCallback implements CheckUpdateCallBack {
    final PushSplashActivity activity;

    PushSplashUpdateCallback(PushSplashActivity activity) {
        this.activity = activity;
    }

    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            int status = intent.getIntExtra("status", 0);
            int rstCode = intent.getIntExtra("failcause", 0);
            String rstMsg = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // instanceof also rejects a missing extra, so the dialog is only shown with real
            // upgrade info.
            if (info instanceof ApkUpgradeInfo) {
                activity.appUpdateClient.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
            }
        }
    }

    public void onUpdateStoreError(int rstCode) {
    }

    public void onMarketInstallInfo(Intent intent) {
    }

    public void onMarketStoreError(int rstCode) {
    }
}
