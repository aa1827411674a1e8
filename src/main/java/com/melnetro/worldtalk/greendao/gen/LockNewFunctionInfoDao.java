/*
 * Maps LockNewFunctionInfo objects to a table whose only column is an auto-assigned long id, so
 * each stored row carries nothing but its key. The AbstractDao base calls bindValues to fill
 * insert and update statements, and readEntity and readKey to rebuild objects from cursor rows. It
 * calls updateKeyAfterInsert to hand the new id back to the inserted object.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.LockNewFunctionInfo;

/** 
 * DAO for table "LOCK_NEW_FUNCTION_INFO".
*/
public class LockNewFunctionInfoDao extends AbstractDao<LockNewFunctionInfo, Long> {

    public static final String TABLENAME = "LOCK_NEW_FUNCTION_INFO";

    /**
     * Properties of entity LockNewFunctionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The sole property, at ordinal 0: it is bound at statement index 1 and read at cursor
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public LockNewFunctionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LockNewFunctionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With only the key column, an object with a null id still produces a row when inserted,
        // because the key column takes the next AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCK_NEW_FUNCTION_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCK_NEW_FUNCTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LockNewFunctionInfo entity) {
        // Clearing is needed because the statement is reused: when the id is null nothing is
        // bound, and parameter 1 must then be NULL rather than a leftover id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LockNewFunctionInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LockNewFunctionInfo readEntity(Cursor cursor, int offset) {
        LockNewFunctionInfo entity = new LockNewFunctionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LockNewFunctionInfo entity, int offset) {
        // Replaces the id of an existing object with the id in the row, or with null if that
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LockNewFunctionInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LockNewFunctionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LockNewFunctionInfo entity) {
        // Calls getId without a null check, so the entity must not be null. A null id means the
        // object has not yet been given a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
