/*
 * Implements the warning-info DAO by wrapping each operation in a Callable that RxJava runs on
 * subscription. The insert goes through RongWarningInfoInsertionAdapter inside a transaction, and
 * the lookup goes through RongWarningInfoQueryCallable.
 */
package com.melnetro.worldtalk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melnetro.worldtalk.data.RongWarningInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class RongWarningInfoDaoImpl implements RongWarningInfoDao {
    final RoomDatabase database;

    final EntityInsertionAdapter insertionAdapter;

    public RongWarningInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new RongWarningInfoInsertionAdapter(this, database);
    }

    @Override
    public Completable insert(RongWarningInfo info) {
       return Completable.fromCallable(new RongWarningInfoInsertCallable(this, info));
    }

    @Override
    public Maybe<RongWarningInfo> findBySendUidAndUid(String sendUid, String uid) {
        // Arguments are bound here, when the Maybe is built, not at subscription. A null argument
        // binds SQL NULL, and since uid = NULL is never true, the resulting Maybe then completes
        // empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RONGWARNINGINFO where send_uid =? AND uid = ? LIMIT 1", 2);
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
        return Maybe.fromCallable(new RongWarningInfoQueryCallable(this, _statement));
    }


}
