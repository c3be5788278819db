/*
 * Maps CityBean objects to rows of the CITY_BEAN SQLite table through greenDAO's AbstractDao,
 * which calls the hooks below. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into statement parameters in column order, and readKey and readEntity read them
 * back from a cursor starting at a given column offset. Because _id is the INTEGER PRIMARY KEY, a
 * row inserted with a null id gets a row id from SQLite, which updateKeyAfterInsert copies into
 * the entity. Column positions 0–3 must stay in step across the Properties ordinals, the CREATE
 * TABLE order, the bind indexes 1–4 and the cursor offsets.
 */
package com.prinonia.base.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinonia.base.db.bean.CityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.database.schema.DaoSession;

/**
 * DAO for table "CITY_BEAN".
 */
public class CityBeanDao extends AbstractDao<CityBean, Long> {

    public static final String TABLENAME = "CITY_BEAN";

    /**
     * Properties of entity CityBean, read by DaoConfig through reflection. parentName keeps the
     * field's spelling because the callers use it.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the true flag marks the primary key; its
         * column name "_id" differs from the field name "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property parentName = new Property(2, String.class, "parentName", false, "PARENT_NAME");
        public final static Property Children = new Property(3, String.class, "children", false, "CHILDREN");
    }

    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run again on a database that already has the table
        // without raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the rowid, so its value is also the
        // row id returned on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_NAME\" TEXT," + // 2: parentName
                "\"CHILDREN\" TEXT);"); // 3: children
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // A statement can be reused for many entities, so old bindings are cleared first; a null
        // field then skips its bind and is written as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the next rowid when inserting.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(3, parentName);
        }

        String children = entity.getChildren();
        if (children != null) {
            stmt.bindString(4, children);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        // Same mapping as the DatabaseStatement overload, for the platform statement type; the two
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(3, parentName);
        }

        String children = entity.getChildren();
        if (children != null) {
            stmt.bindString(4, children);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        CityBean entity = new CityBean();
        // Delegates to the filling overload so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        // isNull is checked first because getLong and getString cannot tell NULL apart from 0 or
        // an empty value; NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChildren(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityBean entity, long rowId) {
        // rowId is the rowid SQLite gave the new row, which here is also the _id key; inserting
        // with a null id into an empty table, for example, stores 1 back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityBean entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        // Unlike getKey, a null entity throws a NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write freshly read column values into an existing
        // CityBean, as the three-argument readEntity does.
        return true;
    }
}
