/*
 * Maps ChatInfo objects to rows of the SQLite table CHAT_INFO for greenDAO's AbstractDao, which
 * calls the methods here. The order in Properties fixes each field's column position. That same
 * order runs through the CREATE TABLE text, the 1-based bind indexes used when writing and the
 * cursor offsets used when reading, so all four must change together. Writes go through bindValues
 * and reads go through readKey and readEntity. After an insert, the generated row id is copied
 * back into the entity by updateKeyAfterInsert. Every field is a wrapper type, so a null field is
 * stored as SQL NULL and comes back as null.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.data.ChatInfo;

/** 
 * DAO for table "CHAT_INFO".
*/
public class ChatInfoDao extends AbstractDao<ChatInfo, Long> {

    /**
     * The same table name is hard-coded inside the createTable and dropTable SQL, so renaming it
     * means editing all three.
     */
    public static final String TABLENAME = "CHAT_INFO";

    /**
     * Properties of entity ChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position: the bind index is ordinal plus one and
         * the cursor index is offset plus ordinal. Id is the only property flagged as primary key
         * (the true argument), and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property HeadPortrait = new Property(3, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property Country = new Property(4, String.class, "country", false, "COUNTRY");
        public final static Property Language = new Property(5, String.class, "language", false, "LANGUAGE");
        public final static Property Sex = new Property(6, Integer.class, "sex", false, "SEX");
        public final static Property Vip = new Property(7, Integer.class, "vip", false, "VIP");
        public final static Property UnreadMsgNum = new Property(8, Integer.class, "unreadMsgNum", false, "UNREAD_MSG_NUM");
        public final static Property UpdateTime = new Property(9, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the owning DaoSession to
     * the base class.
     */
    public ChatInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite reports an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT ," + // 1: talkId
                "\"NAME\" TEXT ," + // 2: name
                "\"HEAD_PORTRAIT\" TEXT ," + // 3: headPortrait
                "\"COUNTRY\" TEXT ," + // 4: country
                "\"LANGUAGE\" TEXT ," + // 5: language
                "\"SEX\" INTEGER ," + // 6: sex
                "\"VIP\" INTEGER ," + // 7: vip
                "\"UNREAD_MSG_NUM\" INTEGER ," + // 8: unreadMsgNum
                "\"UPDATE_TIME\" INTEGER );"); // 9: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist does not fail; either way, all
        // rows of an existing table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatInfo entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null field
        // that is skipped below then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then assigns a new AUTOINCREMENT key, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // bindLong takes a long, so each Integer is unboxed and widened; for example, sex 1
            // binds as 1L.
            stmt.bindLong(7, sex);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(8, vip);
        }
 
        Integer unreadMsgNum = entity.getUnreadMsgNum();
        if (unreadMsgNum != null) {
            stmt.bindLong(9, unreadMsgNum);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatInfo entity) {
        // Mirrors the DatabaseStatement overload column for column; keep the two identical
        // whenever a field is added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(6, language);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(7, sex);
        }
 
        Integer vip = entity.getVip();
        if (vip != null) {
            stmt.bindLong(8, vip);
        }
 
        Integer unreadMsgNum = entity.getUnreadMsgNum();
        if (unreadMsgNum != null) {
            stmt.bindLong(9, unreadMsgNum);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column: offset 0 reads column 0 and offset 3 reads column 3; a NULL
        // key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatInfo readEntity(Cursor cursor, int offset) {
        // Column positions are offset plus ordinal; for example, at offset 2, name comes from
        // column 4 and updateTime from column 11. Each isNull check turns a NULL cell into null
        // rather than whatever getLong or getInt would report for it.
        ChatInfo entity = new ChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPortrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // country
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // language
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // vip
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // unreadMsgNum
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatInfo entity, int offset) {
        // Refills an existing instance using the same column mapping as the constructor-based
        // overload, so both must change together; every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLanguage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVip(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUnreadMsgNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatInfo entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it in id lets getKey find this row
        // later, and returning it gives the base class the same key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatInfo entity) {
        // A null entity yields a null key instead of an exception; hasKey below has no such check
        // and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatInfo entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert; a new,
        // unsaved ChatInfo with a null id gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares ChatInfo mutable to the base DAO, which matches the setters that
        // the in-place readEntity relies on.
        return true;
    }
    
}
