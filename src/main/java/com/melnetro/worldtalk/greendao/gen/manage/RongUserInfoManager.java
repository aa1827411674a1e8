/*
 * Stores one JSON-serialized RongUserInfoWrapInfo per pair of talk id and target talk id. Reads
 * and writes locate rows by both ids. addOrUpdateUserInfo chooses insert or update by whether the
 * pair query returns anything; getRongUserInfo decodes the first match, and deleteRongUserInfo
 * removes every match in one transaction.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RongUserInfoWrapInfo;
import com.melnetro.worldtalk.greendao.gen.RongUserInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.RongUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云会话用户数据管理类
 */
public class RongUserInfoManager {

    /**
     * Holds the RongUserInfoDao from the app session at class load; the Gson below is the app's
     * shared instance.
     */
    private static RongUserInfoDao mDaoSession = MyApp.getInstance().getDaoSession().getRongUserInfoDao();

    private static Gson mGson = MyApp.getInstance().getGson();

    /**
     * 不存在插入，存在更新
     */
    public static void addOrUpdateUserInfo(String talkId, String targetTalkId, RongUserInfoWrapInfo rongUserInfo) {
        // Queries once to decide, and updateUserInfo then queries again for the row it changes.
        List<RongUserInfo> userInfos = getRongUserInfos(talkId, targetTalkId);
        if (userInfos == null || userInfos.size() <= 0) {
            addUserInfo(talkId, targetTalkId, rongUserInfo);
        } else {
            updateUserInfo(talkId, targetTalkId, rongUserInfo);
        }
    }

    /**
     * Inserts unconditionally, so calling it directly for a pair that already exists adds a second
     * row, of which only the first is ever read back.
     */
    public static void addUserInfo(String talkId, String targetTalkId, RongUserInfoWrapInfo rongUserInfo) {
        RongUserInfo tempInfo = new RongUserInfo();
        tempInfo.setTalkID(talkId);
        tempInfo.setTargetTalkID(targetTalkId);
        tempInfo.setRongUserInfo(mGson.toJson(rongUserInfo));
        mDaoSession.insert(tempInfo);
    }

    public static void updateUserInfo(String talkId, String targetTalkId, RongUserInfoWrapInfo rongUserInfo) {
        List<RongUserInfo> userInfo = getRongUserInfos(talkId, targetTalkId);
        // When no row matches the pair, nothing is written.
        if (userInfo != null && userInfo.size() > 0) {
            RongUserInfo tempInfo = userInfo.get(0);
            tempInfo.setRongUserInfo(mGson.toJson(rongUserInfo));
            mDaoSession.update(tempInfo);
        }
    }



    public static List<RongUserInfo> getRongUserInfos(String talkId, String targetTalkId) {
        List<RongUserInfo> userInfos = mDaoSession.queryBuilder()
                .where(RongUserInfoDao.Properties.TalkID.eq(talkId))
                .where(RongUserInfoDao.Properties.TargetTalkID.eq(targetTalkId))
                .build()
                .list();
        return userInfos;
    }

    public static RongUserInfoWrapInfo getRongUserInfo(String talkId, String targetTalkId) {
        // Empty or null ids return null before any query runs.
        if (TextUtils.isEmpty(talkId) || TextUtils.isEmpty(targetTalkId)) {
            return null;
        }
        List<RongUserInfo> userInfos = getRongUserInfos(talkId, targetTalkId);
        if (userInfos != null && userInfos.size() > 0) {
            String rongUserInfos = userInfos.get(0).getRongUserInfo();
            // A row with an empty JSON string is treated as no data and yields null.
            if (!TextUtils.isEmpty(rongUserInfos)) {
                RongUserInfoWrapInfo userInfoWrapInfo = mGson.fromJson(rongUserInfos, RongUserInfoWrapInfo.class);
                return userInfoWrapInfo;
            }
        }
        return null;
    }

    public static void deleteRongUserInfo(String talkId, String targetTalkId) {
        List<RongUserInfo> userInfos = mDaoSession.queryBuilder()
                .where(RongUserInfoDao.Properties.TalkID.eq(talkId))
                .where(RongUserInfoDao.Properties.TargetTalkID.eq(targetTalkId))
                .build()
                .list();
        if (userInfos != null && userInfos.size() > 0) {
            // Ids are collected so deleteByKeyInTx removes every duplicate for the pair in a
            // single transaction.
            List<Long> deleteIds = new ArrayList<>();
            for (RongUserInfo info : userInfos) {
                deleteIds.add(info.getId());
            }
            mDaoSession.deleteByKeyInTx(deleteIds);
        }
    }
}
