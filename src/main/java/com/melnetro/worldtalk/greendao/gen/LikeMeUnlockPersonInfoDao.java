/*
 * Maps LikeMeUnlockPersonInfo objects to rows of a three-column SQLite table. Each row holds an
 * auto-assigned long id and two nullable text ids. The AbstractDao base drives the work:
 * createTable builds the schema, and bindValues fills a reused insert or update statement.
 * readEntity and readKey turn cursor rows back into objects, and updateKeyAfterInsert writes the
 * new row id into the saved object. Property ordinals, statement indices and cursor offsets all
 * follow the same column order: id, then TALK_ID, then OTHER_TALK_ID. A column change must
 * therefore be made in every one of these places.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.LikeMeUnlockPersonInfo;

/** 
 * DAO for table "LIKE_ME_UNLOCK_PERSON_INFO".
*/
public class LikeMeUnlockPersonInfoDao extends AbstractDao<LikeMeUnlockPersonInfo, Long> {

    public static final String TABLENAME = "LIKE_ME_UNLOCK_PERSON_INFO";

    /**
     * Properties of entity LikeMeUnlockPersonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so Id at 0 is read at offset + 0 and bound at
         * statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        public final static Property OtherTalkId = new Property(2, String.class, "otherTalkId", false, "OTHER_TALK_ID");
    }


    public LikeMeUnlockPersonInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LikeMeUnlockPersonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing if the table already exists. With false, SQLite rejects the statement when the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_ME_UNLOCK_PERSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT ," + // 1: talkId
                "\"OTHER_TALK_ID\" TEXT );"); // 2: otherTalkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_ME_UNLOCK_PERSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeMeUnlockPersonInfo entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first makes every skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT key column take a new
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
 
        String otherTalkId = entity.getOtherTalkId();
        if (otherTalkId != null) {
            stmt.bindString(3, otherTalkId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeMeUnlockPersonInfo entity) {
        // Must bind exactly the same indices as the DatabaseStatement overload, since the base
        // class may use either statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
 
        String otherTalkId = entity.getOtherTalkId();
        if (otherTalkId != null) {
            stmt.bindString(3, otherTalkId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LikeMeUnlockPersonInfo readEntity(Cursor cursor, int offset) {
        LikeMeUnlockPersonInfo entity = new LikeMeUnlockPersonInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // otherTalkId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LikeMeUnlockPersonInfo entity, int offset) {
        // Overwrites every field, id included, from the row at the given offset, so an existing
        // object can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtherTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LikeMeUnlockPersonInfo entity, long rowId) {
        // rowId is the id SQLite chose for the inserted row. Storing it gives the entity a
        // non-null id, so a later hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LikeMeUnlockPersonInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LikeMeUnlockPersonInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
