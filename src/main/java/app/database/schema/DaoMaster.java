/*
 * Defines schema version 1 with three entity tables and hands out DAO sessions over one database.
 * The constructor registers each DAO class, which fills the config map that every new session
 * copies from. DevOpenHelper opens a database at this version and builds all tables when the file
 * is first created.
 */
package app.database.schema;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.prinonia.base.db.dao.BabyBeanDao;
import com.prinonia.base.db.dao.CityBeanDao;
import com.prinonia.base.db.dao.KeyValueBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        BabyBeanDao.createTable(db, ifNotExists);
        CityBeanDao.createTable(db, ifNotExists);
        KeyValueBeanDao.createTable(db, ifNotExists);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key for the session's lifetime, so repeated
        // loads of one key return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BabyBeanDao.class);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(KeyValueBeanDao.class);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only on a newly created database that has
            // no tables yet.
            createAllTables(db, false);
        }
    }

}
