/*
 * This is the concrete database behind AppDatabase. It creates one DAO of each kind lazily and
 * caches it, builds the SQLite open helper around AppDatabaseCallback, and registers both tables
 * with the invalidation tracker. While the file is opened, AppDatabaseCallback calls back into
 * callbacks() and attachDatabase().
 */
package com.melnetro.worldtalk.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The DAO is created lazily and published through volatile, so the unlocked fast path in the
     * getter sees a fully built object.
     */
    private volatile RongUserInfoDao userInfoDao;

    private volatile RongWarningInfoDao warningInfoDao;

    @Override
    public RongUserInfoDao userInfoDao() {
        // This fast path takes no lock. The synchronized block checks again, so concurrent first
        // calls still create only one DAO.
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
     * transaction, so VACUUM runs last, after endTransaction(), and only when inTransaction() is false.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because everything below does blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RongUserInfo`");
            _db.execSQL("DELETE FROM `RongWarningInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves deleted pages out of the write-ahead log before VACUUM
            // compacts the file. The returned cursor is closed at once because only the side
            // effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String,String> _shadowTablesMap = new HashMap<String,String>(0);
        final HashMap<String,Set<String>> _viewTables = new HashMap<String,Set<String>>(0);
        // Only these two tables are watched. Both maps are empty, so no FTS shadow table or view
        // is mapped onto them.
        return new InvalidationTracker(this,_shadowTablesMap,_viewTables,
                "RongUserInfo","RongWarningInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config_) {
        // Version 4 must match the @Database annotation, and the first hash must equal the one
        // createAllTables() writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config_, new AppDatabaseCallback(this, 4), "01051be4f773fc4223a8a489c458f2f0", "972ab5382cda5a5b82d6e51792442f35");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig_ = SupportSQLiteOpenHelper.Configuration.builder(config_.context)
                .name(config_.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config_.sqliteOpenHelperFactory.create(_sqliteConfig_);
        return _helper;
    }

    /*
     * The schema callback is a class of its own, so it reaches the protected state of
     * RoomDatabase through these.
     */
    List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /**
     * mDatabase is set first, so the tracker is initialised against the same connection.
     */
    void attachDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
