/*
 * Room DAO contract for RongUserInfo rows. Both operations are returned as deferred RxJava
 * sources.
 */
package com.melnetro.worldtalk.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melnetro.worldtalk.data.RongUserInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

@Dao
public interface RongUserInfoDao {

    @Insert
    Completable insert(RongUserInfo userInfo);

    /**
     * The Maybe completes empty when no row matches. When several rows share the pair, LIMIT 1
     * returns just one of them.
     */
    @Query("SELECT * FROM RONGUSERINFO where send_uid =:sendUid AND uid = :uid LIMIT 1")
    Maybe<RongUserInfo> findBySendUidAndUid(String sendUid, String uid);
}
