/*
 * Supplies the schema steps that RoomOpenHelper runs when the database file is created, opened or
 * migrated. createAllTables() writes both entity tables and the identity row, and dropAllTables()
 * removes the entity tables. validateMigration() rebuilds the expected layout of each table and
 * compares it with what the file actually holds. onOpen() hands the open connection to
 * AppDatabase_Impl before any user callback sees it.
 */
package com.melnetro.worldtalk.dao;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the schema for AppDatabase_Impl. Every table or column change has to
 * be made consistently in createAllTables(), dropAllTables() and validateMigration().
 */
class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * This is the owning database, used to reach its registered callbacks and to attach the
     * connection once it is opened.
     */
    final AppDatabase_Impl database;

    AppDatabaseCallback(AppDatabase_Impl database_, int version_) {
        super(version_);
        database = database_;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // These column definitions must agree exactly with what validateMigration() expects. Otherwise the check
        // there throws on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RongUserInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RongWarningInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_uid` TEXT, `uid` TEXT, `user_name` TEXT)");
        // room_master_table keeps one row holding the schema identity string. The hash literal
        // below must stay identical to the first hash passed to RoomOpenHelper in
        // AppDatabase_Impl.createOpenHelper().
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01051be4f773fc4223a8a489c458f2f0')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. room_master_table stays and is overwritten by
        // the INSERT OR REPLACE in createAllTables().
        db.execSQL("DROP TABLE IF EXISTS `RongUserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `RongWarningInfo`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // callbacks() may be null when none were registered, hence the guard. Otherwise each
        // callback runs in list order.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is attached and the invalidation tracker set up before any callback is
        // called.
        database.attachDatabase(db);
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(db);
            }
        }
    }

    /**
     * Nothing needs preparing before a migration of this schema.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // After migrating, any FTS sync triggers left in the file are removed.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Builds the expected TableInfo for each table and compares it with TableInfo.read() of the
     * real file. The first mismatch throws IllegalStateException listing both layouts, and that
     * aborts opening the database.
     */
    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRongUserInfo = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type affinity, not-null flag and primary-key position. id is NOT
        // NULL and the first key column. The other three columns are nullable, and position 0
        // means they are not part of the key.
        _columnsRongUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRongUserInfo.put("send_uid", new TableInfo.Column("send_uid", "TEXT", false, 0));
        _columnsRongUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        _columnsRongUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        // Both sets are empty, so the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRongUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRongUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRongUserInfo = new TableInfo("RongUserInfo", _columnsRongUserInfo, _foreignKeysRongUserInfo, _indicesRongUserInfo);
        final TableInfo _existingRongUserInfo = TableInfo.read(db, "RongUserInfo");
        if (! _infoRongUserInfo.equals(_existingRongUserInfo)) {
            throw new IllegalStateException("Migration didn't properly handle RongUserInfo(com.melnetro.worldtalk.data.RongUserInfo).\n"
                    + " Expected:\n" + _infoRongUserInfo + "\n"
                    + " Found:\n" + _existingRongUserInfo);
        }
        // The same check runs for RongWarningInfo, whose four columns match RongUserInfo's
        // exactly.
        final HashMap<String, TableInfo.Column> _columnsRongWarningInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsRongWarningInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRongWarningInfo.put("send_uid", new TableInfo.Column("send_uid", "TEXT", false, 0));
        _columnsRongWarningInfo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0));
        _columnsRongWarningInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRongWarningInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRongWarningInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRongWarningInfo = new TableInfo("RongWarningInfo", _columnsRongWarningInfo, _foreignKeysRongWarningInfo, _indicesRongWarningInfo);
        final TableInfo _existingRongWarningInfo = TableInfo.read(db, "RongWarningInfo");
        if (! _infoRongWarningInfo.equals(_existingRongWarningInfo)) {
            throw new IllegalStateException("Migration didn't properly handle RongWarningInfo(com.melnetro.worldtalk.data.RongWarningInfo).\n"
                    + " Expected:\n" + _infoRongWarningInfo + "\n"
                    + " Found:\n" + _existingRongWarningInfo);
        }
    }
}
