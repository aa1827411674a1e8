/*
 * Maps ShieldInfo objects to rows of the two-column SHIELD_INFO table through greenDAO's
 * AbstractDao. The bindValues pair copies an entity's two strings into statement parameters 1 and
 * 2, and the readEntity pair turns a cursor row back into an entity. The table has no primary key,
 * so the key type is Void and rows can be found only by querying the Properties columns.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.ShieldInfo;

/** 
 * DAO for table "SHIELD_INFO".
*/
public class ShieldInfoDao extends AbstractDao<ShieldInfo, Void> {

    public static final String TABLENAME = "SHIELD_INFO";

    /**
     * Properties of entity ShieldInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: it equals the cursor offset used in
         * readEntity and is one less than the bind index used in bindValues, so all three must
         * change together.
         */
        public final static Property BlackTalkId = new Property(0, String.class, "blackTalkId", false, "BLACK_TALK_ID");
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
    }


    public ShieldInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ShieldInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHIELD_INFO\" (" + //
                "\"BLACK_TALK_ID\" TEXT ," + // 0: blackTalkId
                "\"TALK_ID\" TEXT );"); // 1: talkId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIELD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShieldInfo entity) {
        // Clearing is needed because a null field is skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value and write it in place of NULL.
        stmt.clearBindings();
 
        String blackTalkId = entity.getBlackTalkId();
        if (blackTalkId != null) {
            stmt.bindString(1, blackTalkId);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShieldInfo entity) {
        stmt.clearBindings();
 
        String blackTalkId = entity.getBlackTalkId();
        if (blackTalkId != null) {
            stmt.bindString(1, blackTalkId);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ShieldInfo readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column; with offset 0,
        // BLACK_TALK_ID comes from column 0 and TALK_ID from column 1, and a SQL NULL becomes a
        // Java null.
        ShieldInfo entity = new ShieldInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // blackTalkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // talkId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShieldInfo entity, int offset) {
        entity.setBlackTalkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ShieldInfo entity, long rowId) {
        // The table has no key column, so there is no key to update.
        return null;
    }
    
    @Override
    public Void getKey(ShieldInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(ShieldInfo entity) {
        // The table has no key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
