/*
 * Stores NewAppCountInfo objects in a fifteen-column table. The columns are an auto-assigned long
 * id, three text fields (time, talk id and a free-form string), two long time stamps and nine int
 * columns. AbstractDao calls bindValues to fill reused insert and update statements, and
 * readEntity to rebuild objects from cursor rows. It calls updateKeyAfterInsert to copy the new
 * row id into a freshly inserted object. Text and id columns are nullable and checked for null in
 * both directions, while the long and int columns are NOT NULL, always bound and read directly.
 * Property ordinal n, statement index n + 1 and cursor offset + n all refer to the same column.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.NewAppCountInfo;

/** 
 * DAO for table "NEW_APP_COUNT_INFO".
*/
public class NewAppCountInfoDao extends AbstractDao<NewAppCountInfo, Long> {

    public static final String TABLENAME = "NEW_APP_COUNT_INFO";

    /**
     * Properties of entity NewAppCountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * Primitive long, so the column is declared NOT NULL and the value is bound on every
         * write.
         */
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property TimeStamp1H = new Property(3, long.class, "timeStamp1H", false, "TIME_STAMP1_H");
        public final static Property TalkId = new Property(4, String.class, "talkId", false, "TALK_ID");
        public final static Property FieldString = new Property(5, String.class, "fieldString", false, "FIELD_STRING");
        /**
         * This and the following eight properties are primitive ints in NOT NULL columns. Ordinals
         * 6 through 14 map to statement indices 7 through 15.
         */
        public final static Property VipMyOpenup = new Property(6, int.class, "vipMyOpenup", false, "VIP_MY_OPENUP");
        public final static Property SearchEdgeLove = new Property(7, int.class, "searchEdgeLove", false, "SEARCH_EDGE_LOVE");
        public final static Property SearchEdgeDislike = new Property(8, int.class, "searchEdgeDislike", false, "SEARCH_EDGE_DISLIKE");
        public final static Property SearchEdgeGobackClick = new Property(9, int.class, "searchEdgeGobackClick", false, "SEARCH_EDGE_GOBACK_CLICK");
        public final static Property SearchEdgeExposureClick = new Property(10, int.class, "searchEdgeExposureClick", false, "SEARCH_EDGE_EXPOSURE_CLICK");
        public final static Property LoveClick = new Property(11, int.class, "loveClick", false, "LOVE_CLICK");
        public final static Property ExposureClick = new Property(12, int.class, "exposureClick", false, "EXPOSURE_CLICK");
        public final static Property GiftClick = new Property(13, int.class, "giftClick", false, "GIFT_CLICK");
        public final static Property GiftSuccess = new Property(14, int.class, "giftSuccess", false, "GIFT_SUCCESS");
    }


    /**
     * Constructor without a session; the second constructor also ties the DAO to a DaoSession.
     */
    public NewAppCountInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NewAppCountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here must match the Property ordinals: TIME_STAMP is column 2 because
        // TimeStamp has ordinal 2.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_APP_COUNT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: timeStamp
                "\"TIME_STAMP1_H\" INTEGER NOT NULL ," + // 3: timeStamp1H
                "\"TALK_ID\" TEXT ," + // 4: talkId
                "\"FIELD_STRING\" TEXT ," + // 5: fieldString
                "\"VIP_MY_OPENUP\" INTEGER NOT NULL ," + // 6: vipMyOpenup
                "\"SEARCH_EDGE_LOVE\" INTEGER NOT NULL ," + // 7: searchEdgeLove
                "\"SEARCH_EDGE_DISLIKE\" INTEGER NOT NULL ," + // 8: searchEdgeDislike
                "\"SEARCH_EDGE_GOBACK_CLICK\" INTEGER NOT NULL ," + // 9: searchEdgeGobackClick
                "\"SEARCH_EDGE_EXPOSURE_CLICK\" INTEGER NOT NULL ," + // 10: searchEdgeExposureClick
                "\"LOVE_CLICK\" INTEGER NOT NULL ," + // 11: loveClick
                "\"EXPOSURE_CLICK\" INTEGER NOT NULL ," + // 12: exposureClick
                "\"GIFT_CLICK\" INTEGER NOT NULL ," + // 13: giftClick
                "\"GIFT_SUCCESS\" INTEGER NOT NULL );"); // 14: giftSuccess
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_APP_COUNT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewAppCountInfo entity) {
        // Nullable fields are bound only when set, so clearing stops a value from a previously
        // bound entity lingering in a skipped parameter.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // Primitive fields are bound unconditionally. There is no null to skip, and a parameter
        // left unbound would put NULL into a NOT NULL column.
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTimeStamp1H());
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(5, talkId);
        }
 
        // Worked example: fieldString has ordinal 5, so it goes to statement index 6, and
        // readEntity reads it back from offset + 5.
        String fieldString = entity.getFieldString();
        if (fieldString != null) {
            stmt.bindString(6, fieldString);
        }
        // Ints widen to long for bindLong; indices 7 to 15 follow the ordinals 6 to 14 of the int
        // properties.
        stmt.bindLong(7, entity.getVipMyOpenup());
        stmt.bindLong(8, entity.getSearchEdgeLove());
        stmt.bindLong(9, entity.getSearchEdgeDislike());
        stmt.bindLong(10, entity.getSearchEdgeGobackClick());
        stmt.bindLong(11, entity.getSearchEdgeExposureClick());
        stmt.bindLong(12, entity.getLoveClick());
        stmt.bindLong(13, entity.getExposureClick());
        stmt.bindLong(14, entity.getGiftClick());
        stmt.bindLong(15, entity.getGiftSuccess());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewAppCountInfo entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must stay identical index for index.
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
        stmt.bindLong(4, entity.getTimeStamp1H());
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(5, talkId);
        }
 
        String fieldString = entity.getFieldString();
        if (fieldString != null) {
            stmt.bindString(6, fieldString);
        }
        stmt.bindLong(7, entity.getVipMyOpenup());
        stmt.bindLong(8, entity.getSearchEdgeLove());
        stmt.bindLong(9, entity.getSearchEdgeDislike());
        stmt.bindLong(10, entity.getSearchEdgeGobackClick());
        stmt.bindLong(11, entity.getSearchEdgeExposureClick());
        stmt.bindLong(12, entity.getLoveClick());
        stmt.bindLong(13, entity.getExposureClick());
        stmt.bindLong(14, entity.getGiftClick());
        stmt.bindLong(15, entity.getGiftSuccess());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it is read at offset itself. The offset is
        // non-zero when the entity's columns follow other columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewAppCountInfo readEntity(Cursor cursor, int offset) {
        // Builds a new object from consecutive columns starting at offset; for example, with
        // offset 3, giftSuccess is read from column 17.
        NewAppCountInfo entity = new NewAppCountInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getLong(offset + 2), // timeStamp
            cursor.getLong(offset + 3), // timeStamp1H
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // talkId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fieldString
            cursor.getInt(offset + 6), // vipMyOpenup
            cursor.getInt(offset + 7), // searchEdgeLove
            cursor.getInt(offset + 8), // searchEdgeDislike
            cursor.getInt(offset + 9), // searchEdgeGobackClick
            cursor.getInt(offset + 10), // searchEdgeExposureClick
            cursor.getInt(offset + 11), // loveClick
            cursor.getInt(offset + 12), // exposureClick
            cursor.getInt(offset + 13), // giftClick
            cursor.getInt(offset + 14) // giftSuccess
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewAppCountInfo entity, int offset) {
        // Refills an existing object field by field from the row, in the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Long and int columns are read without an isNull check because the schema declares them
        // NOT NULL.
        entity.setTimeStamp(cursor.getLong(offset + 2));
        entity.setTimeStamp1H(cursor.getLong(offset + 3));
        entity.setTalkId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFieldString(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVipMyOpenup(cursor.getInt(offset + 6));
        entity.setSearchEdgeLove(cursor.getInt(offset + 7));
        entity.setSearchEdgeDislike(cursor.getInt(offset + 8));
        entity.setSearchEdgeGobackClick(cursor.getInt(offset + 9));
        entity.setSearchEdgeExposureClick(cursor.getInt(offset + 10));
        entity.setLoveClick(cursor.getInt(offset + 11));
        entity.setExposureClick(cursor.getInt(offset + 12));
        entity.setGiftClick(cursor.getInt(offset + 13));
        entity.setGiftSuccess(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewAppCountInfo entity, long rowId) {
        // Writes the database-assigned row id back into the object and returns it as the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewAppCountInfo entity) {
        // Null-tolerant: a null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewAppCountInfo entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. A true result means
        // the object already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be modified, as
        // updateKeyAfterInsert does when it sets the id.
        return true;
    }
    
}
