package com.melnetro.worldtalk.dao;

import androidx.room.S;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the schema for AppDatabase_Impl. Every table or column change has to
 * be made consistently in a(), b() and h().
 */
class AppDatabaseCallback extends S.Delegate {
    final AppDatabase_Impl database;

    AppDatabaseCallback(AppDatabase_Impl database_, int version_) {
        super(version_);
        database = database_;
    }

    @Override
    public void a(a.y.a.c_2 db) {
        // These column definitions must agree exactly with what h() expects. Otherwise the check
        // there throws on every open.
        db.a("CREATE TABLE IF NOT EXISTS `RongUserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)");
        db.a("CREATE TABLE IF NOT EXISTS `RongWarningInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)");
        db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 together with OR REPLACE keeps a single identity row. The hash must
        // match the first hash passed in AppDatabase_Impl.
        db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01051be4f773fc4223a8a489c458f2f0')");
    }

    @Override
    public void b(a.y.a.c_2 db) {
        // Only the two entity tables are dropped. room_master_table stays and is overwritten by
        // the INSERT OR REPLACE in a().
        db.a("DROP TABLE IF EXISTS `RongUserInfo`");
        db.a("DROP TABLE IF EXISTS `RongWarningInfo`");
    }

    @Override
    protected void c(a.y.a.c_2 db) {
        if (database.j != null) {
            for (int _i = 0, _size = database.j.size(); _i < _size; _i++) {
                database.j.get(_i).a(db);
            }
        }
    }

    @Override
    public void d(a.y.a.c_2 db) {
        // database.c is assigned before database.a(db) and before any entry in j is called.
        database.c = db;
        database.a(db);
        if (database.j != null) {
            for (int _i = 0, _size = database.j.size(); _i < _size; _i++) {
                database.j.get(_i).c(db);
            }
        }
    }

    @Override
    public void e(a.y.a.c_2 db) {
    }

    @Override
    public void f(a.y.a.c_2 db) {
        androidx.room.d.c_2.a(db);
    }

    /**
     * Reads each table's live structure and compares it with the expected one. Any mismatch in a
     * column's type, nullability or key position throws IllegalStateException, stopping the open.
     */
    @Override
    protected void h(a.y.a.c_2 db) {
        final HashMap<String, androidx.room.d.h_2.Column> _columnsRongUserInfo = new HashMap<String, androidx.room.d.h_2.Column>(4);
        // true and 1 mirror the CREATE TABLE: id is NOT NULL and the only primary-key column. The
        // other columns are nullable and not part of the key.
        _columnsRongUserInfo.put("id", new androidx.room.d.h_2.Column("id", "INTEGER", true, 1));
        _columnsRongUserInfo.put("send_uid", new androidx.room.d.h_2.Column("send_uid", "TEXT", false, 0));
        _columnsRongUserInfo.put("uid", new androidx.room.d.h_2.Column("uid", "TEXT", false, 0));
        _columnsRongUserInfo.put("user_name", new androidx.room.d.h_2.Column("user_name", "TEXT", false, 0));
        final HashSet<androidx.room.d.h_2.ForeignKey> _foreignKeysRongUserInfo = new HashSet<androidx.room.d.h_2.ForeignKey>(0);
        final HashSet<androidx.room.d.h_2.Index> _indicesRongUserInfo = new HashSet<androidx.room.d.h_2.Index>(0);
        final androidx.room.d.h_2 _infoRongUserInfo = new androidx.room.d.h_2("RongUserInfo", _columnsRongUserInfo, _foreignKeysRongUserInfo, _indicesRongUserInfo);
        final androidx.room.d.h_2 _existingRongUserInfo = androidx.room.d.h_2.a(db, "RongUserInfo");
        if (! _infoRongUserInfo.equals(_existingRongUserInfo)) {
            throw new IllegalStateException("Migration didn't properly handle RongUserInfo(com.melnetro.worldtalk.data.RongUserInfo).\n"
                    + " Expected:\n" + _infoRongUserInfo + "\n"
                    + " Found:\n" + _existingRongUserInfo);
        }
        final HashMap<String, androidx.room.d.h_2.Column> _columnsRongWarningInfo = new HashMap<String, androidx.room.d.h_2.Column>(4);
        _columnsRongWarningInfo.put("id", new androidx.room.d.h_2.Column("id", "INTEGER", true, 1));
        _columnsRongWarningInfo.put("send_uid", new androidx.room.d.h_2.Column("send_uid", "TEXT", false, 0));
        _columnsRongWarningInfo.put("uid", new androidx.room.d.h_2.Column("uid", "TEXT", false, 0));
        _columnsRongWarningInfo.put("user_name", new androidx.room.d.h_2.Column("user_name", "TEXT", false, 0));
        final HashSet<androidx.room.d.h_2.ForeignKey> _foreignKeysRongWarningInfo = new HashSet<androidx.room.d.h_2.ForeignKey>(0);
        final HashSet<androidx.room.d.h_2.Index> _indicesRongWarningInfo = new HashSet<androidx.room.d.h_2.Index>(0);
        final androidx.room.d.h_2 _infoRongWarningInfo = new androidx.room.d.h_2("RongWarningInfo", _columnsRongWarningInfo, _foreignKeysRongWarningInfo, _indicesRongWarningInfo);
        final androidx.room.d.h_2 _existingRongWarningInfo = androidx.room.d.h_2.a(db, "RongWarningInfo");
        if (! _infoRongWarningInfo.equals(_existingRongWarningInfo)) {
            throw new IllegalStateException("Migration didn't properly handle RongWarningInfo(com.melnetro.worldtalk.data.RongWarningInfo).\n"
                    + " Expected:\n" + _infoRongWarningInfo + "\n"
                    + " Found:\n" + _existingRongWarningInfo);
        }
    }
}
