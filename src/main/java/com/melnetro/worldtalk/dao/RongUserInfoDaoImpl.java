/*
 * Implements the user-info DAO by wrapping each operation in a Callable that RxJava runs on
 * subscription. The insert goes through RongUserInfoInsertionAdapter inside a transaction, and the
 * lookup goes through RongUserInfoQueryCallable.
 */
package com.melnetro.worldtalk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melnetro.worldtalk.data.RongUserInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class RongUserInfoDaoImpl implements RongUserInfoDao {
    final RoomDatabase database;

    final EntityInsertionAdapter insertionAdapter;

    public RongUserInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new RongUserInfoInsertionAdapter(this, database);
    }

    @Override
    public Completable insert(RongUserInfo info) {
       return Completable.fromCallable(new RongUserInfoInsertCallable(this, info));
    }

    @Override
    public Maybe<RongUserInfo> findBySendUidAndUid(String sendUid, String uid) {
        // Arguments are bound here, when the Maybe is built, not at subscription. A null argument
        // binds SQL NULL, and since send_uid = NULL is never true, the Maybe then completes empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RONGUSERINFO where send_uid =? AND uid = ? LIMIT 1", 2);
        int _argIndex = 1;
        if (sendUid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sendUid);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        return Maybe.fromCallable(new RongUserInfoQueryCallable(this, _statement));
    }


}
