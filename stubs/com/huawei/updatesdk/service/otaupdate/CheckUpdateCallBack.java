// Stand-in for the Huawei app-update SDK (not served): result of an update check.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {

    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int rstCode);

    void onUpdateStoreError(int rstCode);
}
