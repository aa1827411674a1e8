/*
 * Keeps WordChatFreeTimesInfo objects in WORD_CHAT_FREE_TIMES_INFO, a four-column table of three
 * text fields and a nullable count, through greenDAO's AbstractDao. Every field may be null:
 * bindValues binds only the non-null ones and the readEntity pair maps SQL NULL back to Java null,
 * so an unset count survives a round trip as null rather than 0. The table has no primary key, so
 * the key type is Void and rows can be found only by querying the Properties columns.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.WordChatFreeTimesInfo;

/** 
 * DAO for table "WORD_CHAT_FREE_TIMES_INFO".
*/
public class WordChatFreeTimesInfoDao extends AbstractDao<WordChatFreeTimesInfo, Void> {

    public static final String TABLENAME = "WORD_CHAT_FREE_TIMES_INFO";

    /**
     * Properties of entity WordChatFreeTimesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TalkId = new Property(0, String.class, "talkId", false, "TALK_ID");
        public final static Property AnchorTalkId = new Property(1, String.class, "anchorTalkId", false, "ANCHOR_TALK_ID");
        public final static Property CurDate = new Property(2, String.class, "curDate", false, "CUR_DATE");
        /**
         * freeTimes uses the boxed Integer, not int, which is why its column has no NOT NULL and
         * why both binding and reading check it for null.
         */
        public final static Property FreeTimes = new Property(3, Integer.class, "freeTimes", false, "FREE_TIMES");
    }


    public WordChatFreeTimesInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WordChatFreeTimesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared in ordinal order 0 to 3, matching Properties, the bind indices
        // 1 to 4 and the cursor offsets read back.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_CHAT_FREE_TIMES_INFO\" (" + //
                "\"TALK_ID\" TEXT ," + // 0: talkId
                "\"ANCHOR_TALK_ID\" TEXT ," + // 1: anchorTalkId
                "\"CUR_DATE\" TEXT ," + // 2: curDate
                "\"FREE_TIMES\" INTEGER );"); // 3: freeTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_CHAT_FREE_TIMES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordChatFreeTimesInfo entity) {
        // Clearing first keeps a skipped null field from inheriting the previous entity's value on
        // a reused statement.
        stmt.clearBindings();
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(1, talkId);
        }
 
        String anchorTalkId = entity.getAnchorTalkId();
        if (anchorTalkId != null) {
            stmt.bindString(2, anchorTalkId);
        }
 
        String curDate = entity.getCurDate();
        if (curDate != null) {
            stmt.bindString(3, curDate);
        }
 
        Integer freeTimes = entity.getFreeTimes();
        if (freeTimes != null) {
            // The Integer is unboxed and widened to long, since statements bind integers as 64-bit
            // values; a count of 3 is stored as INTEGER 3.
            stmt.bindLong(4, freeTimes);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordChatFreeTimesInfo entity) {
        stmt.clearBindings();
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(1, talkId);
        }
 
        String anchorTalkId = entity.getAnchorTalkId();
        if (anchorTalkId != null) {
            stmt.bindString(2, anchorTalkId);
        }
 
        String curDate = entity.getCurDate();
        if (curDate != null) {
            stmt.bindString(3, curDate);
        }
 
        Integer freeTimes = entity.getFreeTimes();
        if (freeTimes != null) {
            stmt.bindLong(4, freeTimes);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public WordChatFreeTimesInfo readEntity(Cursor cursor, int offset) {
        // The offset is the index of talkId in the cursor row; with offset 4, freeTimes comes from
        // column 7. The isNull check on freeTimes is what keeps a missing count null rather than
        // turning it into a number.
        WordChatFreeTimesInfo entity = new WordChatFreeTimesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // talkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // anchorTalkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // curDate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // freeTimes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WordChatFreeTimesInfo entity, int offset) {
        entity.setTalkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAnchorTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFreeTimes(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WordChatFreeTimesInfo entity, long rowId) {
        // The table has no key column, so there is no key to update.
        return null;
    }
    
    @Override
    public Void getKey(WordChatFreeTimesInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(WordChatFreeTimesInfo entity) {
        // The table has no key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refill an existing instance through the three-argument readEntity.
        return true;
    }
    
}
