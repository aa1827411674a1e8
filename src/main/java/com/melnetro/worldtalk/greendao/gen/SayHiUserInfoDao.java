/*
 * Maps SayHiUserInfo objects to an eleven-column table that has no primary key. The columns are
 * two text talk ids, five more text columns, int SEX, IDENT_STATUS and VIP columns, and a long
 * CREATE_TIME. Because the key type is Void, readKey, getKey and updateKeyAfterInsert return null
 * and hasKey returns false. Rows are therefore not tracked by key and are found through queries on
 * their columns, such as Properties.SelfTalkId. bindValues fills reused statements and readEntity
 * rebuilds objects in the column order given by the Property ordinals. The schema has no unique
 * constraint, so inserting the same values twice stores two rows.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.SayHiUserInfo;

/** 
 * DAO for table "SAY_HI_USER_INFO".
*/
public class SayHiUserInfoDao extends AbstractDao<SayHiUserInfo, Void> {

    public static final String TABLENAME = "SAY_HI_USER_INFO";

    /**
     * Properties of entity SayHiUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property has the primary-key flag set, and ordinals start at 0 with SelfTalkId
         * instead of an id column.
         */
        public final static Property SelfTalkId = new Property(0, String.class, "selfTalkId", false, "SELF_TALK_ID");
        public final static Property TargetTalkId = new Property(1, String.class, "targetTalkId", false, "TARGET_TALK_ID");
        public final static Property HeadPortrait = new Property(2, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        /**
         * Primitive int, stored in a NOT NULL column and bound on every write.
         */
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Country = new Property(4, String.class, "country", false, "COUNTRY");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Language = new Property(6, String.class, "language", false, "LANGUAGE");
        public final static Property NationCode = new Property(7, String.class, "nationCode", false, "NATION_CODE");
        public final static Property IdentStatus = new Property(8, int.class, "identStatus", false, "IDENT_STATUS");
        public final static Property Vip = new Property(9, int.class, "vip", false, "VIP");
        /**
         * Primitive long, so CREATE_TIME is NOT NULL and always bound.
         */
        public final static Property CreateTime = new Property(10, long.class, "createTime", false, "CREATE_TIME");
    }


    public SayHiUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant ties this DAO to a DaoSession.
     */
    public SayHiUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The table gets no declared key column; SQLite still keeps its hidden rowid, but nothing
        // in this DAO reads it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAY_HI_USER_INFO\" (" + //
                "\"SELF_TALK_ID\" TEXT ," + // 0: selfTalkId
                "\"TARGET_TALK_ID\" TEXT ," + // 1: targetTalkId
                "\"HEAD_PORTRAIT\" TEXT ," + // 2: headPortrait
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"COUNTRY\" TEXT ," + // 4: country
                "\"NAME\" TEXT ," + // 5: name
                "\"LANGUAGE\" TEXT ," + // 6: language
                "\"NATION_CODE\" TEXT ," + // 7: nationCode
                "\"IDENT_STATUS\" INTEGER NOT NULL ," + // 8: identStatus
                "\"VIP\" INTEGER NOT NULL ," + // 9: vip
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 10: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAY_HI_USER_INFO\"";
        // With ifExists false, the DROP fails when the table is missing.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SayHiUserInfo entity) {
        // Statement indices start at 1 with SELF_TALK_ID, as there is no id parameter. Clearing
        // first keeps a skipped null text field from inheriting the last entity's value.
        stmt.clearBindings();
 
        String selfTalkId = entity.getSelfTalkId();
        if (selfTalkId != null) {
            stmt.bindString(1, selfTalkId);
        }
 
        String targetTalkId = entity.getTargetTalkId();
        if (targetTalkId != null) {
            stmt.bindString(2, targetTalkId);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(3, headPortrait);
        }
        // Ints are bound as longs; sex, identStatus and vip always have a value, so they are bound
        // with no null check.
        stmt.bindLong(4, entity.getSex());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(7, language);
        }
 
        String nationCode = entity.getNationCode();
        if (nationCode != null) {
            stmt.bindString(8, nationCode);
        }
        stmt.bindLong(9, entity.getIdentStatus());
        stmt.bindLong(10, entity.getVip());
        // Worked example: createTime has ordinal 10, so it is bound at index 11 and read at offset
        // + 10.
        stmt.bindLong(11, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SayHiUserInfo entity) {
        // Same bindings as the DatabaseStatement version, for the platform SQLiteStatement; keep
        // both in step.
        stmt.clearBindings();
 
        String selfTalkId = entity.getSelfTalkId();
        if (selfTalkId != null) {
            stmt.bindString(1, selfTalkId);
        }
 
        String targetTalkId = entity.getTargetTalkId();
        if (targetTalkId != null) {
            stmt.bindString(2, targetTalkId);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(3, headPortrait);
        }
        stmt.bindLong(4, entity.getSex());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(5, country);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(7, language);
        }
 
        String nationCode = entity.getNationCode();
        if (nationCode != null) {
            stmt.bindString(8, nationCode);
        }
        stmt.bindLong(9, entity.getIdentStatus());
        stmt.bindLong(10, entity.getVip());
        stmt.bindLong(11, entity.getCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row yields a null key.
        return null;
    }    

    @Override
    public SayHiUserInfo readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so that NULL becomes null; the int and long columns are
        // NOT NULL and are read directly.
        SayHiUserInfo entity = new SayHiUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // selfTalkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // targetTalkId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headPortrait
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // country
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // language
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nationCode
            cursor.getInt(offset + 8), // identStatus
            cursor.getInt(offset + 9), // vip
            cursor.getLong(offset + 10) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SayHiUserInfo entity, int offset) {
        // Refills an existing object from the row in the same order; unlike the keyed tables,
        // there is no id to overwrite.
        entity.setSelfTalkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTargetTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLanguage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNationCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdentStatus(cursor.getInt(offset + 8));
        entity.setVip(cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SayHiUserInfo entity, long rowId) {
        // The table has no key column, so there is no key to update.
        return null;
    }
    
    @Override
    public Void getKey(SayHiUserInfo entity) {
        // Always null: a SayHiUserInfo object carries no key that identifies its row.
        return null;
    }

    @Override
    public boolean hasKey(SayHiUserInfo entity) {
        // The table has no key column, so no entity has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities may still be modified by the base class; with no key, updateKeyAfterInsert
        // leaves them unchanged.
        return true;
    }
    
}
