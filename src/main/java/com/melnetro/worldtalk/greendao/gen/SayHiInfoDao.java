/*
 * Maps SayHiInfo objects to a table with an auto-assigned long id, two nullable text ids (SELF_ID
 * and TARGET_ID) and a nullable integer UPDATE_TIME. AbstractDao calls bindValues for reused
 * insert and update statements, and readEntity and readKey to rebuild objects from cursor rows at
 * a given offset. It calls updateKeyAfterInsert to store the row id of a new insert in the object.
 * Every column, the time included, may hold NULL, so each field is bound only when set and read
 * through an isNull check.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.SayHiInfo;

/** 
 * DAO for table "SAY_HI_INFO".
*/
public class SayHiInfoDao extends AbstractDao<SayHiInfo, Long> {

    public static final String TABLENAME = "SAY_HI_INFO";

    /**
     * Properties of entity SayHiInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelfId = new Property(1, String.class, "selfId", false, "SELF_ID");
        public final static Property TargetId = new Property(2, String.class, "targetId", false, "TARGET_ID");
        /**
         * Boxed Long, so the column is declared without NOT NULL, and a missing time is stored and
         * read back as null.
         */
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public SayHiInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SayHiInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this statement fixes the cursor offsets used by readEntity:
        // UPDATE_TIME is the fourth column, read at offset + 3.
        db.execSQL("CREATE TABLE " + constraint + "\"SAY_HI_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SELF_ID\" TEXT ," + // 1: selfId
                "\"TARGET_ID\" TEXT ," + // 2: targetId
                "\"UPDATE_TIME\" INTEGER );"); // 3: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAY_HI_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SayHiInfo entity) {
        // Clearing resets all four parameters to NULL, which is the value each skipped null field
        // must end up with.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String selfId = entity.getSelfId();
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
 
        // A null time is skipped like the text fields, so the column gets NULL rather than a
        // number.
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SayHiInfo entity) {
        // Mirror of the DatabaseStatement overload; keep the indices and null checks identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String selfId = entity.getSelfId();
        if (selfId != null) {
            stmt.bindString(2, selfId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(3, targetId);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SayHiInfo readEntity(Cursor cursor, int offset) {
        // UPDATE_TIME is read with getLong only after isNull, so a NULL time becomes a null field.
        SayHiInfo entity = new SayHiInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // selfId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SayHiInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Refresh form: every field, id included, is replaced from the row.
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SayHiInfo entity, long rowId) {
        // Stores the row id chosen on insert; returning it lets the base class use it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SayHiInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SayHiInfo entity) {
        // Expects a non-null entity; a null id means no row id has been assigned to it yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
