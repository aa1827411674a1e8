/*
 * Tracks when the user last said hi to each target: insertSayHiInfo creates a row for a self and
 * target pair or refreshes its update time, and removeSayHiInfo deletes the pair's rows along with
 * the target's entry in SayHiRecordManager.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.SayHiInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.SayHiInfo;

import app.picture.style.SayHiRecordManager;

import java.util.List;

public class SayHiInfoManager {

    private static SayHiInfoDao mDaoSession = MyApp.getInstance().getDaoSession().getSayHiInfoDao();

    public static List<SayHiInfo> getSayHiInfo(String userID, String targetID) {
        // Empty or null ids give null rather than an empty list, which both callers below treat as
        // no record.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(targetID)) {
            return null;
        }
        return mDaoSession.queryBuilder()
                .where(SayHiInfoDao.Properties.SelfId.eq(userID))
                .where(SayHiInfoDao.Properties.TargetId.eq(targetID))
                .build().list();
    }

    public static void insertSayHiInfo(String userID, String targetID) {
        List<SayHiInfo> sayHiInfo = getSayHiInfo(userID, targetID);
        if (sayHiInfo == null || sayHiInfo.isEmpty()) {
            SayHiInfo newData = new SayHiInfo();
            newData.setSelfId(userID);
            newData.setTargetId(targetID);
            newData.setUpdateTime(System.currentTimeMillis());
            mDaoSession.insert(newData);
        } else {
            // Only the first matching row gets the new time.
            SayHiInfo infoData = sayHiInfo.get(0);
            infoData.setUpdateTime(System.currentTimeMillis());
            mDaoSession.update(infoData);
        }
    }

    /**
     * 删除默认打招呼数据，并删除该用户记录
     */
    public static void removeSayHiInfo(String userID, String targetID) {
        List<SayHiInfo> sayHiInfo = getSayHiInfo(userID, targetID);
        // 删除当前user打招呼的用户的标识记录
        SayHiRecordManager.getInstance().removeSayHiUser(targetID);
        if (sayHiInfo != null && sayHiInfo.size() > 0) {
            // deleteInTx removes every matching row in one transaction.
            mDaoSession.deleteInTx(sayHiInfo);
        }
    }
}
