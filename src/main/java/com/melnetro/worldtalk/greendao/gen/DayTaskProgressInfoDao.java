/*
 * Maps DayTaskProgressInfo objects to rows of DAY_TASK_PROGRESS_INFO for greenDAO's AbstractDao.
 * Two kinds of field sit side by side. The key and the four text fields are nullable wrappers that
 * are bound only when set. The six int fields, dayNum through alreadyDoneNum, are primitives in
 * NOT NULL columns and are always written and read without null checks. The column order from
 * Properties is shared by the CREATE TABLE text, the bind indexes and the cursor offsets, and the
 * id SQLite generates on insert is written back to the entity.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.DayTaskProgressInfo;

/** 
 * DAO for table "DAY_TASK_PROGRESS_INFO".
*/
public class DayTaskProgressInfoDao extends AbstractDao<DayTaskProgressInfo, Long> {

    /**
     * The same name is repeated in the createTable and dropTable SQL; keep all three in step.
     */
    public static final String TABLENAME = "DAY_TASK_PROGRESS_INFO";

    /**
     * Properties of entity DayTaskProgressInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurTaskKey = new Property(1, String.class, "curTaskKey", false, "CUR_TASK_KEY");
        public final static Property TalkId = new Property(2, String.class, "talkId", false, "TALK_ID");
        public final static Property TaskCode = new Property(3, String.class, "taskCode", false, "TASK_CODE");
        /**
         * int.class here, instead of Integer.class, marks dayNum and the five properties after it
         * as primitives; they map to the NOT NULL columns in createTable.
         */
        public final static Property DayNum = new Property(4, int.class, "dayNum", false, "DAY_NUM");
        public final static Property TaskType = new Property(5, int.class, "taskType", false, "TASK_TYPE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Number = new Property(8, int.class, "number", false, "NUMBER");
        public final static Property AlreadyDoneNum = new Property(9, int.class, "alreadyDoneNum", false, "ALREADY_DONE_NUM");
        /**
         * Awardstr, at ordinal 10, is the last column, so its bind index is 11 and its cursor
         * index is offset plus 10.
         */
        public final static Property Awardstr = new Property(10, String.class, "awardstr", false, "AWARDSTR");
    }


    public DayTaskProgressInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DayTaskProgressInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert without a value for the six INTEGER NOT NULL columns would fail. bindValues
        // always binds them, so an unset int field is stored as 0.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_TASK_PROGRESS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CUR_TASK_KEY\" TEXT ," + // 1: curTaskKey
                "\"TALK_ID\" TEXT ," + // 2: talkId
                "\"TASK_CODE\" TEXT ," + // 3: taskCode
                "\"DAY_NUM\" INTEGER NOT NULL ," + // 4: dayNum
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 5: taskType
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"NUMBER\" INTEGER NOT NULL ," + // 8: number
                "\"ALREADY_DONE_NUM\" INTEGER NOT NULL ," + // 9: alreadyDoneNum
                "\"AWARDSTR\" TEXT );"); // 10: awardstr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_TASK_PROGRESS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayTaskProgressInfo entity) {
        // Clearing matters because the statement is reused: a null curTaskKey, talkId, taskCode or
        // awardstr must reach the row as NULL, not as the previous entity's string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String curTaskKey = entity.getCurTaskKey();
        if (curTaskKey != null) {
            stmt.bindString(2, curTaskKey);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(4, taskCode);
        }
        // Primitive getters cannot return null, so these six values bind unconditionally at
        // ordinal plus one; for example, dayNum at ordinal 4 binds at index 5.
        stmt.bindLong(5, entity.getDayNum());
        stmt.bindLong(6, entity.getTaskType());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getNumber());
        stmt.bindLong(10, entity.getAlreadyDoneNum());
 
        String awardstr = entity.getAwardstr();
        if (awardstr != null) {
            stmt.bindString(11, awardstr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayTaskProgressInfo entity) {
        // Mirrors the DatabaseStatement overload index for index; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String curTaskKey = entity.getCurTaskKey();
        if (curTaskKey != null) {
            stmt.bindString(2, curTaskKey);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }
 
        String taskCode = entity.getTaskCode();
        if (taskCode != null) {
            stmt.bindString(4, taskCode);
        }
        stmt.bindLong(5, entity.getDayNum());
        stmt.bindLong(6, entity.getTaskType());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
        stmt.bindLong(9, entity.getNumber());
        stmt.bindLong(10, entity.getAlreadyDoneNum());
 
        String awardstr = entity.getAwardstr();
        if (awardstr != null) {
            stmt.bindString(11, awardstr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the column at offset plus 0; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DayTaskProgressInfo readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull, while the int columns are read directly
        // because NOT NULL guarantees a value. At offset 0, awardstr is column 10; at offset 4 it
        // would be column 14.
        DayTaskProgressInfo entity = new DayTaskProgressInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // curTaskKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // talkId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskCode
            cursor.getInt(offset + 4), // dayNum
            cursor.getInt(offset + 5), // taskType
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // type
            cursor.getInt(offset + 8), // number
            cursor.getInt(offset + 9), // alreadyDoneNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // awardstr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DayTaskProgressInfo entity, int offset) {
        // Uses the same mapping as the constructor-based overload, applied through setters to an
        // existing object, so every field is replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurTaskKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDayNum(cursor.getInt(offset + 4));
        entity.setTaskType(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setNumber(cursor.getInt(offset + 8));
        entity.setAlreadyDoneNum(cursor.getInt(offset + 9));
        entity.setAwardstr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DayTaskProgressInfo entity, long rowId) {
        // Stores the AUTOINCREMENT key SQLite produced, so an entity inserted with a null id
        // carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DayTaskProgressInfo entity) {
        // A null entity gives a null key, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayTaskProgressInfo entity) {
        // False for an entity that was never inserted and never had its id set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable to the base DAO, consistent with the setter-based
        // readEntity.
        return true;
    }
    
}
