/*
 * Builds the app's local SQLite schema of seventeen greenDAO tables, keeps its version number, and
 * hands out sessions for working with it. The constructor registers a DaoConfig for each Dao class
 * in the inherited daoConfigMap, and newSession passes that map to DaoSession, which builds the
 * Dao objects. The nested open helpers run createAllTables in onCreate on a fresh database, and
 * DevOpenHelper answers a version increase by dropping and recreating every table. newDevSession
 * chains these steps: it opens a writable database, wraps it in a DaoMaster, then opens a session.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * 1.dao管理类，内部记录了表的版本号，用于后续数据库迁移版本判断
 * 2.工厂类
 * 3.schema管理类，创建，删除所有表
 * 4.抽象类OpenHelper，在onCreate()中创建所有表
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this number in the database file, and an installed database with a
     * lower number triggers onUpgrade; for example, a file at 16 opened by this code gives
     * onUpgrade(db, 16, 17).
     */
    public static final int SCHEMA_VERSION = 17;

    /**
     * With ifNotExists false, a table that is already present makes its create statement fail.
     * This list must name the same Dao classes as dropAllTables and the constructor.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        //创建所有表
        ChatInfoDao.createTable(db, ifNotExists);
        AddFriendsTipsInfoDao.createTable(db, ifNotExists);
        AppCountInfoDao.createTable(db, ifNotExists);
        AppLiveInfoDao.createTable(db, ifNotExists);
        DayTaskProgressInfoDao.createTable(db, ifNotExists);
        EmotionInfoDao.createTable(db, ifNotExists);
        FlagAndInterestingInfoDao.createTable(db, ifNotExists);
        LikeMeUnlockPersonInfoDao.createTable(db, ifNotExists);
        LockNewFunctionInfoDao.createTable(db, ifNotExists);
        NewAppCountInfoDao.createTable(db, ifNotExists);
        RongUserInfoDao.createTable(db, ifNotExists);
        SayHiInfoDao.createTable(db, ifNotExists);
        SayHiUserInfoDao.createTable(db, ifNotExists);
        ShieldInfoDao.createTable(db, ifNotExists);
        SysEmotionInfoDao.createTable(db, ifNotExists);
        UserProfileInfoDao.createTable(db, ifNotExists);
        WordChatFreeTimesInfoDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, as DevOpenHelper passes it, a table missing from the old schema is
     * skipped instead of raising an SQL error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatInfoDao.dropTable(db, ifExists);
        AddFriendsTipsInfoDao.dropTable(db, ifExists);
        AppCountInfoDao.dropTable(db, ifExists);
        AppLiveInfoDao.dropTable(db, ifExists);
        DayTaskProgressInfoDao.dropTable(db, ifExists);
        EmotionInfoDao.dropTable(db, ifExists);
        FlagAndInterestingInfoDao.dropTable(db, ifExists);
        LikeMeUnlockPersonInfoDao.dropTable(db, ifExists);
        LockNewFunctionInfoDao.dropTable(db, ifExists);
        NewAppCountInfoDao.dropTable(db, ifExists);
        RongUserInfoDao.dropTable(db, ifExists);
        SayHiInfoDao.dropTable(db, ifExists);
        SayHiUserInfoDao.dropTable(db, ifExists);
        ShieldInfoDao.dropTable(db, ifExists);
        SysEmotionInfoDao.dropTable(db, ifExists);
        UserProfileInfoDao.dropTable(db, ifExists);
        WordChatFreeTimesInfoDao.dropTable(db, ifExists);
    }

    /**
     * The helper is not kept, only its writable database, so the session stays bound to that one
     * connection; getWritableDb is where onCreate or onUpgrade fires.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    //创建最新版本的 DaoMaster
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    //构造函数中把每个bean对应的Dao注册，然后存储到daoconfigMap这个Map中
    public DaoMaster(Database db) {
        // DaoSession looks up every registered config by Dao class and clones it, so a Dao left
        // out here makes session creation fail with a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatInfoDao.class);
        registerDaoClass(AddFriendsTipsInfoDao.class);
        registerDaoClass(AppCountInfoDao.class);
        registerDaoClass(AppLiveInfoDao.class);
        registerDaoClass(DayTaskProgressInfoDao.class);
        registerDaoClass(EmotionInfoDao.class);
        registerDaoClass(FlagAndInterestingInfoDao.class);
        registerDaoClass(LikeMeUnlockPersonInfoDao.class);
        registerDaoClass(LockNewFunctionInfoDao.class);
        registerDaoClass(NewAppCountInfoDao.class);
        registerDaoClass(RongUserInfoDao.class);
        registerDaoClass(SayHiInfoDao.class);
        registerDaoClass(SayHiUserInfoDao.class);
        registerDaoClass(ShieldInfoDao.class);
        registerDaoClass(SysEmotionInfoDao.class);
        registerDaoClass(UserProfileInfoDao.class);
        registerDaoClass(WordChatFreeTimesInfoDao.class);
    }

    //DaoSession对外提供了操作数据库的方法。
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        //创建当前版本的所有表
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false fits because onCreate is reached for a database with no stored
            // version, or right after DevOpenHelper has dropped every table, so none of these
            // tables exist yet.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped rather than altered, so every row is lost whenever SCHEMA_VERSION
            // is raised over an installed database.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
