/*
 * Stores string key–value pairs in the KEY_VALUE_BEAN table through greenDAO's AbstractDao, with
 * the key text itself as the primary key. bindValues writes key and value into statement
 * parameters 1 and 2, readEntity reads them back from cursor columns offset and offset + 1, and
 * createTable and dropTable manage the schema. Since the key is not SQLite's rowid, the caller
 * must set it before inserting; the row id SQLite returns is not stored in the entity.
 */
package com.prinonia.base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinonia.base.db.bean.KeyValueBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.schema.DaoSession;

/**
 * DAO for table "KEY_VALUE_BEAN".
 */
public class KeyValueBeanDao extends AbstractDao<KeyValueBean, String> {

    public static final String TABLENAME = "KEY_VALUE_BEAN";

    /**
     * Properties of entity KeyValueBean, read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The key is the primary key column "KEY", so each key string can appear on only one row.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }

    public KeyValueBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL means an entity with a null key fails on insert, because bindValues leaves
        // parameter 1 as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_VALUE_BEAN\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_VALUE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValueBean entity) {
        // Cleared first so a null value from this entity does not reuse the previous entity's
        // binding on a reused statement.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValueBean entity) {
        // Same mapping as the DatabaseStatement overload for the platform statement type; keep
        // both in step.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text at offset + 0; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public KeyValueBean readEntity(Cursor cursor, int offset) {
        KeyValueBean entity = new KeyValueBean();
        // Delegates to the filling overload so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyValueBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(KeyValueBean entity, long rowId) {
        // The row id is not the key here, so the entity's own key is returned unchanged; inserting
        // key "lang" returns "lang" whatever row id SQLite gives.
        return entity.getKey();
    }

    @Override
    public String getKey(KeyValueBean entity) {
        if (entity != null) {
            // A null entity yields a null key rather than throwing.
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyValueBean entity) {
        // Unlike getKey, a null entity throws a NullPointerException here.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill an existing KeyValueBean from a cursor through
        // the three-argument readEntity.
        return true;
    }
}
