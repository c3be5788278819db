/*
 * Maps BabyBean to the BABY_BEAN table for greenDAO, as five text columns with the string id as
 * primary key. The static methods create and drop the table. bindValues writes a bean's fields
 * into a statement by column position, and readEntity reads them back from a cursor at the same
 * positions. Because of this, the Properties ordinals, the CREATE TABLE columns and both method
 * pairs must stay in the same order. The key is the bean's own id rather than an SQLite row id.
 */
package com.prinonia.base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinonia.base.db.bean.BabyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.schema.DaoSession;

/**
 * DAO for table "BABY_BEAN".
 */
public class BabyBeanDao extends AbstractDao<BabyBean, String> {

    public static final String TABLENAME = "BABY_BEAN";

    /**
     * Properties of entity BabyBean, read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor column index readEntity uses, and the ordinal plus one is the
         * bind index; only Id has the primary-key flag set to true.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(2, String.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(3, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
    }

    public BabyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so SQLite rejects a bean whose id is null; the other
        // four columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"GENDER\" TEXT," + // 2: gender
                "\"BIRTHDAY\" TEXT," + // 3: birthday
                "\"LOGO\" TEXT);"); // 4: logo
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyBean entity) {
        // A null field skips its bind. Without this clear, a reused statement would keep the
        // previous bean's value in that slot instead of binding NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but for the platform
     * SQLiteStatement; both versions must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(3, gender);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(4, birthday);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0, the ID column; the offset lets the row start
        // further along a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BabyBean readEntity(Cursor cursor, int offset) {
        BabyBean entity = new BabyBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyBean entity, int offset) {
        // Each column is read at offset plus its ordinal, and a NULL column leaves the field null
        // rather than empty.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGender(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(BabyBean entity, long rowId) {
        // rowId is ignored, because the key is the bean's string id, which must be set before the
        // insert.
        return entity.getId();
    }

    @Override
    public String getKey(BabyBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyBean entity) {
        // A bean without an id counts as having no key. Unlike getKey, this method does not accept
        // a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets an existing bean be refilled through the three-argument readEntity.
        return true;
    }
}
