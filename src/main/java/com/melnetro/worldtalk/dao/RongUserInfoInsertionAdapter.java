/*
 * Maps one RongUserInfo onto a prepared INSERT for its table. EntityInsertionAdapter takes the SQL
 * from createQuery() and calls bind() for each insert.
 */
package com.melnetro.worldtalk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnetro.worldtalk.data.RongUserInfo;

class RongUserInfoInsertionAdapter extends EntityInsertionAdapter<RongUserInfo> {
    final RongUserInfoDaoImpl dao;

    RongUserInfoInsertionAdapter(RongUserInfoDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so that AUTOINCREMENT assigns a key. For example, id 0
        // gets the next free key, while id 7 is stored as 7. OR ABORT makes an existing id throw a
        // constraint error, which fails the Completable.
        return "INSERT OR ABORT INTO `RongUserInfo`(`id`,`send_uid`,`uid`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, RongUserInfo value) {
        // Parameter numbers 1 to 4 follow the column order in the SQL returned by createQuery().
        stmt.bindLong(1, value.id);
        if (value.send_uid == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.send_uid);
        }
        if (value.uid == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.uid);
        }
        if (value.user_name == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.user_name);
        }
    }
}
