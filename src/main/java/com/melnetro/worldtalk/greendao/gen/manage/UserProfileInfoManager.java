/*
 * Caches UserProfileInfo rows by identifier and keeps at most one per identifier: reading deletes
 * extras, and saving reuses the surviving row's id so the update overwrites it.
 */
package com.melnetro.worldtalk.greendao.gen.manage;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.UserProfileInfoDao;
import com.melnetro.worldtalk.greendao.gen.data.UserProfileInfo;

import java.util.List;

public class UserProfileInfoManager {

    private static UserProfileInfoDao mUserProfileInfoDao = MyApp.getInstance().getDaoSession().getUserProfileInfoDao();

    public static UserProfileInfo getUserProfileInfo(String id) {
        List<UserProfileInfo> infos = mUserProfileInfoDao.queryBuilder()
                .where(UserProfileInfoDao.Properties.Identifier.eq(id))
                .build()
                .list();
        if (infos.size() > 0) {
            // Matches beyond the first are deleted as a side effect of the read, so a plain lookup
            // writes to the database.
            if (infos.size() > 1) {
                for (int i = 1; i < infos.size(); i++) {
                    mUserProfileInfoDao.delete(infos.get(i));
                }
            }
            return infos.get(0);
        } else {
            return null;
        }
    }


    public synchronized static UserProfileInfo updateUserProfileInfo(UserProfileInfo info) {
        UserProfileInfo userProfileInfo = getUserProfileInfo(info.getIdentifier());
        if (userProfileInfo == null) {
            mUserProfileInfoDao.insert(info);
        } else {
            // Copying the stored id onto the incoming object makes update target the existing row
            // instead of adding one.
            info.setId(userProfileInfo.getId());
            mUserProfileInfoDao.update(info);
        }
        return info;
    }

}
