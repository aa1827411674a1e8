/*
 * Maps EmotionInfo objects to rows of EMOTION_INFO for greenDAO's AbstractDao. The primary key
 * here is orderId in the column ORDER_ID, while id is an ordinary nullable column. readKey,
 * updateKeyAfterInsert, getKey and hasKey all work on orderId. Properties fixes the column order
 * used by the CREATE TABLE text, the 1-based bind indexes and the cursor offsets. The four int
 * fields, type, sort, width and height, live in NOT NULL columns and are bound and read without
 * null checks.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;

/** 
 * DAO for table "EMOTION_INFO".
*/
public class EmotionInfoDao extends AbstractDao<EmotionInfo, Long> {

    public static final String TABLENAME = "EMOTION_INFO";

    /**
     * Properties of entity EmotionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * orderId, at ordinal 0, is the primary key (the true argument); id, at ordinal 1, is not
         * a key, and the table puts no uniqueness constraint on it.
         */
        public final static Property OrderId = new Property(0, Long.class, "orderId", true, "ORDER_ID");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property TalkId = new Property(2, String.class, "talkId", false, "TALK_ID");
        public final static Property EmojiUrl = new Property(3, String.class, "emojiUrl", false, "EMOJI_URL");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
    }


    public EmotionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public EmotionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL value on insert gets a new key.
        // ID is a plain nullable INTEGER that the database never fills in by itself.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOTION_INFO\" (" + //
                "\"ORDER_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: orderId
                "\"ID\" INTEGER ," + // 1: id
                "\"TALK_ID\" TEXT ," + // 2: talkId
                "\"EMOJI_URL\" TEXT ," + // 3: emojiUrl
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL );"); // 7: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmotionInfo entity) {
        // The reused statement keeps old values unless cleared. After clearing, a null orderId is
        // inserted as NULL and receives a new key, and a null id stays NULL.
        stmt.clearBindings();
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }
 
        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        // Primitive ints cannot be null, so these four values bind every time at ordinal plus one;
        // for example, width at ordinal 6 binds at index 7.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmotionInfo entity) {
        // Mirrors the DatabaseStatement overload index for index; keep both in step.
        stmt.clearBindings();
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(1, orderId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(3, talkId);
        }
 
        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(4, emojiUrl);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads orderId, not id, because column offset plus 0 holds the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EmotionInfo readEntity(Cursor cursor, int offset) {
        // At offset 0, id comes from column 1 and height from column 7. The int columns skip
        // isNull because NOT NULL ensures they hold a value.
        EmotionInfo entity = new EmotionInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // talkId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // emojiUrl
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // sort
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7) // height
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmotionInfo entity, int offset) {
        // Uses the same mapping through setters and overwrites every field of the given instance,
        // including the key.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTalkId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmojiUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmotionInfo entity, long rowId) {
        // The generated rowId goes into orderId; id is left as the caller set it.
        entity.setOrderId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmotionInfo entity) {
        // Returns orderId, so two EmotionInfo objects with equal id but different orderId are
        // distinct rows.
        if(entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmotionInfo entity) {
        // False until orderId has been set, either by the caller or by an insert; the entity must
        // be non-null.
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares EmotionInfo mutable to the base DAO, matching the setter-based readEntity.
        return true;
    }
    
}
