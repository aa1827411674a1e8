package com.melnetro.worldtalk.dao;

import androidx.room.S;
import androidx.room.w_2;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    private volatile RongUserInfoDao2 userInfoDao;

    private volatile RongWarningInfoDao warningInfoDao;

    @Override
    public RongUserInfoDao2 userInfoDao() {
        // The DAO is built lazily, once per database object. The volatile field and the re-check
        // under the lock keep concurrent callers on a single instance.
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized (this) {
                if (userInfoDao == null) {
                    userInfoDao = new RongUserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }

    @Override
    public RongWarningInfoDao warningInfoDao() {
        if (warningInfoDao != null) {
            return warningInfoDao;
        } else {
            synchronized (this) {
                if (warningInfoDao == null) {
                    warningInfoDao = new RongWarningInfoDaoImpl(this);
                }
                return warningInfoDao;
            }
        }
    }

    /**
     * Empties both tables, then checkpoints the WAL. SQLite rejects VACUUM inside an open
     * transaction, so VACUUM runs last, after g(), and only when s() is false.
     */
    @Override
    public void d() {
        super.a();
        a.y.a.c_2 _db = super.k().getWritableDatabase();
        try {
            super.c();
            _db.a("DELETE FROM `RongUserInfo`");
            _db.a("DELETE FROM `RongWarningInfo`");
            super.q();
        } finally {
            super.g();
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.s()) {
                _db.a("VACUUM");
            }
        }
    }

    @Override
    protected w_2 f() {
        final HashMap<String,String> _shadowTablesMap = new HashMap<String,String>(0);
        final HashMap<String,Set<String>> _viewTables = new HashMap<String,Set<String>>(0);
        return new w_2(this,_shadowTablesMap,_viewTables,
                "RongUserInfo","RongWarningInfo");
    }

    @Override
    protected a.y.a.d_2 a(androidx.room.d_2 config_) {
        // The first hash must equal the one AppDatabaseCallback writes into room_master_table, and
        // 4 must equal the @Database version.
        final S _openCallback = new S(config_, new AppDatabaseCallback(this, 4), "01051be4f773fc4223a8a489c458f2f0", "972ab5382cda5a5b82d6e51792442f35");
        final a.y.a.d_2.Configuration _sqliteConfig_ = a.y.a.d_2.Configuration.a(config_.b)
                .a(config_.c)
                .a(_openCallback)
                .a();
        final a.y.a.d_2 _helper = config_.a.a(_sqliteConfig_);
        return _helper;
    }
}
