/*
 * Tracks app activity spans: addNewAppLiveInfoRecord inserts a row with start and end both set to
 * now, and updateAppLiveInfoRecord later pushes the end timestamp of a matching row forward. Both
 * methods print and swallow any exception.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.AppLiveInfoDao;
import com.melnetro.worldtalk.greendao.gen.DaoSession;
import com.melnetro.worldtalk.greendao.gen.data.AppLiveInfo;

import app.util.DateUtils;

import java.util.List;

public class AppLiveInfoManage {

    private static DaoSession mDaoSession = MyApp.getInstance().getDaoSession();

    public static void addNewAppLiveInfoRecord() {
        try {
            Long timeStampNow = System.currentTimeMillis();
            String timeNow = DateUtils.formatDate(timeStampNow);
            mDaoSession.getAppLiveInfoDao().insert(
                    new AppLiveInfo(timeNow, timeStampNow, timeStampNow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAppLiveInfoRecord() {
        try {
            Long timeStampNow = System.currentTimeMillis();
            String timeNow = DateUtils.formatDate(timeStampNow);
            // Rows are matched only by the formatted time string, so the update does nothing when
            // that string differs from the one stored at insert.
            List<AppLiveInfo> list = mDaoSession.getAppLiveInfoDao().queryBuilder()
                    .where(AppLiveInfoDao.Properties.Time.eq(timeNow))
                    .list();
            if (list.size() > 0) {
                // Several rows can share the string; the last one in the result list gets the new
                // end time.
                AppLiveInfo appLiveInfo = list.get(list.size() - 1);
                appLiveInfo.setTimestampEnd(timeStampNow);
                mDaoSession.getAppLiveInfoDao().update(appLiveInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
