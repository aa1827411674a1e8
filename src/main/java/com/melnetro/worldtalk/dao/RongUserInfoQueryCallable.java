/*
 * Runs one bound lookup and turns its first row into a RongUserInfo, or returns null when the
 * cursor is empty. RongUserInfoDaoImpl wraps it in Maybe.fromCallable, where a null result means
 * an empty Maybe.
 */
package com.melnetro.worldtalk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melnetro.worldtalk.data.RongUserInfo;

import java.util.concurrent.Callable;

class RongUserInfoQueryCallable implements Callable<RongUserInfo> {
    final RongUserInfoDaoImpl dao;
    final RoomSQLiteQuery statement;

    RongUserInfoQueryCallable(RongUserInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    protected void finalize() {
        // The pooled statement goes back only when this object is garbage-collected. Until then
        // call() can run again for every subscription with the same bound arguments.
        statement.release();
    }

    @Override
    public RongUserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Column indexes are looked up by name before any row is read, so a missing column
            // throws even when no row matches.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSendUid = CursorUtil.getColumnIndexOrThrow(_cursor, "send_uid");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final RongUserInfo _result;
            if(_cursor.moveToFirst()) {
                final String _tmpSend_uid;
                _tmpSend_uid = _cursor.getString(_cursorIndexOfSendUid);
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpUser_name;
                _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
                _result = new RongUserInfo(_tmpSend_uid,_tmpUid,_tmpUser_name);
                // id is set after construction because the constructor takes only the three text
                // columns.
                _result.id = _cursor.getLong(_cursorIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed on every path, including when a column lookup throws.
            _cursor.close();
        }
    }
}
