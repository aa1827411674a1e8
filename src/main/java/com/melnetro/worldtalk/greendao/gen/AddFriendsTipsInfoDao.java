/*
 * Maps AddFriendsTipsInfo entities, which hold only an id, to a one-column SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable manage the table. The bindValues
 * overloads write the id into statements, readKey and readEntity rebuild values from cursor rows,
 * and updateKeyAfterInsert copies the row id SQLite assigns back onto the entity.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.AddFriendsTipsInfo;

/** 
 * DAO for table "ADD_FRIENDS_TIPS_INFO".
*/
public class AddFriendsTipsInfoDao extends AbstractDao<AddFriendsTipsInfo, Long> {

    public static final String TABLENAME = "ADD_FRIENDS_TIPS_INFO";

    /**
     * Properties of entity AddFriendsTipsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property has ordinal 0, so it is bind parameter 1 and cursor column offset + 0.
         * The true flag marks it as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AddFriendsTipsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AddFriendsTipsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_FRIENDS_TIPS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_FRIENDS_TIPS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddFriendsTipsInfo entity) {
        // Statements are reused, so clearing first means a null id stays unbound; SQLite then
        // treats it as NULL and assigns a fresh AUTOINCREMENT row id on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddFriendsTipsInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull before getLong, so a NULL _id comes back as null and not as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AddFriendsTipsInfo readEntity(Cursor cursor, int offset) {
        AddFriendsTipsInfo entity = new AddFriendsTipsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddFriendsTipsInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AddFriendsTipsInfo entity, long rowId) {
        // The row id SQLite chose becomes the entity's id, so a later update or delete of the same
        // object has a key to match.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AddFriendsTipsInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddFriendsTipsInfo entity) {
        // Unlike getKey, this has no null guard, so the entity passed in must not be null. An
        // entity with a null id reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
