/*
 * Update-check callback for SplashActivity. It shows the update dialog through the activity's
 * updateClient when the intent carries an ApkUpgradeInfo under "updatesdk_update_info". Every
 * other case and callback is a no-op.
 */
package com.melnetro.worldtalk.ui;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

class SplashUpdateCallback implements CheckUpdateCallBack {
    final SplashActivity activity;

    SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // instanceof also handles a missing extra, which reads as null and shows nothing.
            if (info instanceof ApkUpgradeInfo) {
                activity.updateClient.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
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
