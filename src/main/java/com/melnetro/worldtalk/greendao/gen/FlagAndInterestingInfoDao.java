/*
 * Maps FlagAndInterestingInfo objects to the three-column table FLAG_AND_INTERESTING_INFO for
 * greenDAO's AbstractDao. The table has an AUTOINCREMENT _id key and two nullable text columns,
 * languageCode and datas. Every field is a wrapper type, so writing binds only non-null values and
 * reading turns NULL cells back into null. The column order in Properties is shared by the CREATE
 * TABLE text, the bind indexes and the cursor offsets, and the id produced on insert is written
 * back into the entity.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.FlagAndInterestingInfo;

/** 
 * DAO for table "FLAG_AND_INTERESTING_INFO".
*/
public class FlagAndInterestingInfoDao extends AbstractDao<FlagAndInterestingInfo, Long> {

    public static final String TABLENAME = "FLAG_AND_INTERESTING_INFO";

    /**
     * Properties of entity FlagAndInterestingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position and the bind index is ordinal plus one; for example,
         * datas at ordinal 2 binds at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Datas = new Property(2, String.class, "datas", false, "DATAS");
    }


    public FlagAndInterestingInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FlagAndInterestingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LANGUAGE_CODE has no NOT NULL or UNIQUE constraint, so several rows may share a language
        // code or have none.
        db.execSQL("CREATE TABLE " + constraint + "\"FLAG_AND_INTERESTING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" TEXT ," + // 1: languageCode
                "\"DATAS\" TEXT );"); // 2: datas
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLAG_AND_INTERESTING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlagAndInterestingInfo entity) {
        // Clearing stops the reused statement from carrying the previous entity's languageCode or
        // datas into a row whose fields are null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(3, datas);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlagAndInterestingInfo entity) {
        // Mirrors the DatabaseStatement overload index for index; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }
 
        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(3, datas);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0; a NULL key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlagAndInterestingInfo readEntity(Cursor cursor, int offset) {
        // At offset 0 the three fields come from columns 0, 1 and 2; at offset 5 they come from
        // columns 5, 6 and 7.
        FlagAndInterestingInfo entity = new FlagAndInterestingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // datas
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlagAndInterestingInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatas(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlagAndInterestingInfo entity, long rowId) {
        // Writes the SQLite-assigned rowId into id, so getKey can return the stored entity's key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlagAndInterestingInfo entity) {
        // A null entity yields a null key, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlagAndInterestingInfo entity) {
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
