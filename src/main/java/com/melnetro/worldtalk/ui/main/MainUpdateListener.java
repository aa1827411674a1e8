/*
 * Handles the outcome of an update prompt by its type string. Confirming a "3" or "2" update bumps
 * the matching upgrade counter. Cancelling "3" finishes the main activity, while cancelling "2"
 * posts MiddleVersionCancelEvent and bumps a close counter; any other type does nothing in either
 * method.
 */
package com.melnetro.worldtalk.ui.main;

import com.melnetro.worldtalk.data.VersionInfo;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.worldtalk.utils.version.DownloadUtils;


import org.greenrobot.eventbus.EventBus;

class MainUpdateListener implements DownloadUtils.OnUpdateListener {

    final MainActivity activity;

    MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateConfirmed(String type, VersionInfo data) {
        if ("3".equals(type)) {
            // 更新大版本次数+1
            AppCountInfoManage.addBigVersionUpgradeCount();
        } else if ("2".equals(type)){
            // 更新中版本更新次数+1
            AppCountInfoManage.addMiddleVersionUpdateCount();
        }
    }

    @Override
    public void onCancel(String type) {
        // Finishing here closes the main screen itself rather than only the prompt.
        if ("3".equals(type)) {
            // 取消大版本更新
            activity.finish();
        } else if ("2".equals(type)){
            // 取消中版本更新
            EventBus.getDefault().post(new MiddleVersionCancelEvent());
            // 更新中版本关闭次数+1
            AppCountInfoManage.addMiddleVersionCloseCount();
        }
    }
}
