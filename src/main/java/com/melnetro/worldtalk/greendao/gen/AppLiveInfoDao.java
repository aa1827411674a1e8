/*
 * Maps AppLiveInfo objects to rows of the APP_LIVE_INFO SQLite table on top of greenDAO's
 * AbstractDao, with Long as the key type. createTable and dropTable manage the schema, bindValues
 * copies an entity's fields into statement parameters 1 to 10, and both readEntity methods copy
 * cursor columns offset+0 to offset+9 back into an entity. After an insert, updateKeyAfterInsert
 * stores the generated row id on the entity. The Properties ordinals, the CREATE TABLE column
 * order, the bind indexes (ordinal plus one) and the cursor offsets all follow the same order, so
 * changing a column means changing all four together.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.AppLiveInfo;

/** 
 * DAO for table "APP_LIVE_INFO".
*/
public class AppLiveInfoDao extends AbstractDao<AppLiveInfo, Long> {

    public static final String TABLENAME = "APP_LIVE_INFO";

    /**
     * Properties of entity AppLiveInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key stored in "_id"; its Long type lets an unsaved
         * entity carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * Fields typed with primitive long map to NOT NULL columns and are read without a null
         * check, while String and Long fields may be NULL.
         */
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TimestampStart = new Property(3, long.class, "timestampStart", false, "TIMESTAMP_START");
        public final static Property TimestampEnd = new Property(4, long.class, "timestampEnd", false, "TIMESTAMP_END");
        public final static Property Imei = new Property(5, String.class, "imei", false, "IMEI");
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
        public final static Property Channel = new Property(7, String.class, "channel", false, "CHANNEL");
        public final static Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public final static Property TalkId = new Property(9, String.class, "talkId", false, "TALK_ID");
    }


    public AppLiveInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppLiveInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run against a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes it the SQLite rowid, so new
        // rows get increasing ids that are not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LIVE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: timeStamp
                "\"TIMESTAMP_START\" INTEGER NOT NULL ," + // 3: timestampStart
                "\"TIMESTAMP_END\" INTEGER NOT NULL ," + // 4: timestampEnd
                "\"IMEI\" TEXT ," + // 5: imei
                "\"VERSION\" TEXT ," + // 6: version
                "\"CHANNEL\" TEXT ," + // 7: channel
                "\"COUNTRY\" TEXT ," + // 8: country
                "\"TALK_ID\" TEXT );"); // 9: talkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LIVE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLiveInfo entity) {
        // Clearing first matters because a statement can be reused across entities; a null field
        // is skipped below, and without the clear it would keep the previous entity's value
        // instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and becomes NULL, so on insert SQLite picks the rowid itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // The three timestamps are always bound, so an entity that never set them stores 0.
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTimestampStart());
        stmt.bindLong(5, entity.getTimestampEnd());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(6, imei);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(8, channel);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(10, talkId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, written against Android's SQLiteStatement;
     * both must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLiveInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTimestampStart());
        stmt.bindLong(5, entity.getTimestampEnd());
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(6, imei);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(8, channel);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(10, talkId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start partway along a wider row, e.g. with offset 3
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppLiveInfo readEntity(Cursor cursor, int offset) {
        // Values are passed positionally in column order, with nullable columns turned into null
        // when the cursor holds NULL.
        AppLiveInfo entity = new AppLiveInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getLong(offset + 2), // timeStamp
            cursor.getLong(offset + 3), // timestampStart
            cursor.getLong(offset + 4), // timestampEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imei
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // channel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // talkId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppLiveInfo entity, int offset) {
        // Overwrites every field of an existing instance from the cursor instead of allocating a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeStamp(cursor.getLong(offset + 2));
        entity.setTimestampStart(cursor.getLong(offset + 3));
        entity.setTimestampEnd(cursor.getLong(offset + 4));
        entity.setImei(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChannel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTalkId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppLiveInfo entity, long rowId) {
        // The rowId returned by the insert is the _id value because _id aliases the rowid, so the
        // entity now matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppLiveInfo entity) {
        // A null entity yields a null key rather than an exception, unlike hasKey below, which
        // calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppLiveInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that stored rows of this entity may be updated in
        // place.
        return true;
    }
    
}
