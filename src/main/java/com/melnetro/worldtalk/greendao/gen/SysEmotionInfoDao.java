/*
 * Stores SysEmotionInfo objects in SYS_EMOTION_INFO, one row per entity, through greenDAO's
 * AbstractDao. Five of the six fields are Java ints kept in NOT NULL columns and are always bound,
 * while emojiUrl is the one nullable text column and is bound only when set. readEntity reads the
 * columns back by cursor position. With no primary key the key type is Void, so rows are found
 * only by querying the Properties columns.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.SysEmotionInfo;

/** 
 * DAO for table "SYS_EMOTION_INFO".
*/
public class SysEmotionInfoDao extends AbstractDao<SysEmotionInfo, Void> {

    public static final String TABLENAME = "SYS_EMOTION_INFO";

    /**
     * Properties of entity SysEmotionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 equal the cursor offsets in readEntity and are one less than the bind
         * indices in bindValues; reordering one means reordering all three.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property EmojiUrl = new Property(1, String.class, "emojiUrl", false, "EMOJI_URL");
        public final static Property Width = new Property(2, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(3, int.class, "height", false, "HEIGHT");
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property AllTypeEmotions = new Property(5, int.class, "allTypeEmotions", false, "ALL_TYPE_EMOTIONS");
    }


    public SysEmotionInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SysEmotionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX is an SQL keyword, so the column names are double-quoted to make it usable as an
        // identifier.
        db.execSQL("CREATE TABLE " + constraint + "\"SYS_EMOTION_INFO\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"EMOJI_URL\" TEXT ," + // 1: emojiUrl
                "\"WIDTH\" INTEGER NOT NULL ," + // 2: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 3: height
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"ALL_TYPE_EMOTIONS\" INTEGER NOT NULL );"); // 5: allTypeEmotions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYS_EMOTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SysEmotionInfo entity) {
        // Only emojiUrl can be left unbound; clearing first makes a null emojiUrl write NULL
        // instead of the previous entity's URL on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
 
        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(2, emojiUrl);
        }
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getAllTypeEmotions());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SysEmotionInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
 
        String emojiUrl = entity.getEmojiUrl();
        if (emojiUrl != null) {
            stmt.bindString(2, emojiUrl);
        }
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getAllTypeEmotions());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SysEmotionInfo readEntity(Cursor cursor, int offset) {
        // The int columns are read without an isNull check because the table declares them NOT
        // NULL; only emojiUrl at offset + 1 can map back to null. With offset 2, type is read from
        // column 2 and allTypeEmotions from column 7.
        SysEmotionInfo entity = new SysEmotionInfo( //
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // emojiUrl
            cursor.getInt(offset + 2), // width
            cursor.getInt(offset + 3), // height
            cursor.getInt(offset + 4), // index
            cursor.getInt(offset + 5) // allTypeEmotions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SysEmotionInfo entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setEmojiUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWidth(cursor.getInt(offset + 2));
        entity.setHeight(cursor.getInt(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setAllTypeEmotions(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SysEmotionInfo entity, long rowId) {
        // The table has no key column, so there is no key to update.
        return null;
    }
    
    @Override
    public Void getKey(SysEmotionInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(SysEmotionInfo entity) {
        // The table has no key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refill an existing instance through the three-argument readEntity.
        return true;
    }
    
}
