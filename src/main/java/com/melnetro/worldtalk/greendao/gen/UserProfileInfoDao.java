/*
 * Persists UserProfileInfo objects in USER_PROFILE_INFO, the only table here with a primary key:
 * _id, declared INTEGER PRIMARY KEY AUTOINCREMENT and typed Long. On insert, bindValues leaves a
 * null id unbound so SQLite assigns the next row id, and AbstractDao then passes that id to
 * updateKeyAfterInsert, which writes it back onto the entity. readKey, getKey and hasKey expose
 * the same id so entities can be addressed by key, while the readEntity pair rebuilds entities
 * from cursor rows.
 */
package com.melnetro.worldtalk.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnetro.worldtalk.greendao.gen.data.UserProfileInfo;

/** 
 * DAO for table "USER_PROFILE_INFO".
*/
public class UserProfileInfoDao extends AbstractDao<UserProfileInfo, Long> {

    public static final String TABLENAME = "USER_PROFILE_INFO";

    /**
     * Properties of entity UserProfileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; ordinals 0 to 8 match readEntity's cursor
         * offsets and are one less than bindValues' indices.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Identifier = new Property(1, String.class, "identifier", false, "IDENTIFIER");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property FaceUrl = new Property(4, String.class, "faceUrl", false, "FACE_URL");
        public final static Property Vip = new Property(5, int.class, "vip", false, "VIP");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Country = new Property(7, String.class, "country", false, "COUNTRY");
        public final static Property Language = new Property(8, String.class, "language", false, "LANGUAGE");
    }


    public UserProfileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserProfileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY it aliases the SQLite rowid, which is why the rowId
        // returned by an insert is the new _id; AUTOINCREMENT keeps ids of deleted rows from being
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROFILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IDENTIFIER\" TEXT ," + // 1: identifier
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"REMARK\" TEXT ," + // 3: remark
                "\"FACE_URL\" TEXT ," + // 4: faceUrl
                "\"VIP\" INTEGER NOT NULL ," + // 5: vip
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"COUNTRY\" TEXT ," + // 7: country
                "\"LANGUAGE\" TEXT );"); // 8: language
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROFILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProfileInfo entity) {
        // Every nullable field is skipped when null, so clearing is needed; without it a reused
        // statement would keep the previous entity's values, a stale id included, and write them
        // into the new row.
        stmt.clearBindings();
 
        // A null id stays NULL so SQLite picks the id; an id already set is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(5, faceUrl);
        }
        // vip and sex are primitive ints in NOT NULL columns, so they are always bound.
        stmt.bindLong(6, entity.getVip());
        stmt.bindLong(7, entity.getSex());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProfileInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(2, identifier);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(5, faceUrl);
        }
        stmt.bindLong(6, entity.getVip());
        stmt.bindLong(7, entity.getSex());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id from the first column of this entity's slice of the row, or null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserProfileInfo readEntity(Cursor cursor, int offset) {
        // The id and text columns go through isNull so SQL NULL becomes Java null; vip and sex, at
        // offset + 5 and offset + 6, are read directly because their columns are NOT NULL.
        UserProfileInfo entity = new UserProfileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // identifier
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // faceUrl
            cursor.getInt(offset + 5), // vip
            cursor.getInt(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // country
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // language
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserProfileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdentifier(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFaceUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVip(cursor.getInt(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setCountry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLanguage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserProfileInfo entity, long rowId) {
        // Example: inserting an entity whose id is null, when SQLite assigns row 7, sets the
        // entity's id to 7 and returns 7, so the entity now carries the key of its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserProfileInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProfileInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refill an existing instance through the three-argument readEntity.
        return true;
    }
    
}
