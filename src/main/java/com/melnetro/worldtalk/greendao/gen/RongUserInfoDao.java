/*
 * Maps RongUserInfo objects to a table with an auto-assigned long id and three nullable text
 * columns: TALK_ID, TARGET_TALK_ID and RONG_USER_INFO. AbstractDao uses bindValues to fill reused
 * insert and update statements, and readEntity and readKey to turn cursor rows into objects. It
 * uses updateKeyAfterInsert to give an inserted object its new id. Column order, Property ordinals
 * and cursor offsets line up, so the field at ordinal 3 is bound at index 4 and read at offset +
 * 3.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.RongUserInfo;

/** 
 * DAO for table "RONG_USER_INFO".
*/
public class RongUserInfoDao extends AbstractDao<RongUserInfo, Long> {

    public static final String TABLENAME = "RONG_USER_INFO";

    /**
     * Properties of entity RongUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkID = new Property(1, String.class, "talkID", false, "TALK_ID");
        public final static Property TargetTalkID = new Property(2, String.class, "targetTalkID", false, "TARGET_TALK_ID");
        /**
         * This property shares its name with the entity class; in queries it refers to the
         * RONG_USER_INFO column, not to the entity.
         */
        public final static Property RongUserInfo = new Property(3, String.class, "rongUserInfo", false, "RONG_USER_INFO");
    }


    public RongUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RongUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint yields a plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RONG_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT ," + // 1: talkID
                "\"TARGET_TALK_ID\" TEXT ," + // 2: targetTalkID
                "\"RONG_USER_INFO\" TEXT );"); // 3: rongUserInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RONG_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongUserInfo entity) {
        // Every field here is nullable and skipped when null. Without clearing, a reused statement
        // would keep values from the last entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkID = entity.getTalkID();
        if (talkID != null) {
            stmt.bindString(2, talkID);
        }
 
        String targetTalkID = entity.getTargetTalkID();
        if (targetTalkID != null) {
            stmt.bindString(3, targetTalkID);
        }
 
        // A null value leaves parameter 4 NULL after the clear above, so SQL NULL is stored.
        String rongUserInfo = entity.getRongUserInfo();
        if (rongUserInfo != null) {
            stmt.bindString(4, rongUserInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongUserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkID = entity.getTalkID();
        if (talkID != null) {
            stmt.bindString(2, talkID);
        }
 
        String targetTalkID = entity.getTargetTalkID();
        if (targetTalkID != null) {
            stmt.bindString(3, targetTalkID);
        }
 
        String rongUserInfo = entity.getRongUserInfo();
        if (rongUserInfo != null) {
            stmt.bindString(4, rongUserInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, the same convention used for the entity's id
        // field.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RongUserInfo readEntity(Cursor cursor, int offset) {
        // Creates a fresh object from four consecutive columns starting at offset; a NULL column
        // becomes a null field.
        RongUserInfo entity = new RongUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetTalkID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // rongUserInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RongUserInfo entity, int offset) {
        // Overwrites all four fields of the given object, id included, from the current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTalkID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetTalkID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRongUserInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RongUserInfo entity, long rowId) {
        // rowId is the value SQLite assigned; after this call the entity's id is set and hasKey
        // returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RongUserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RongUserInfo entity) {
        // The entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
