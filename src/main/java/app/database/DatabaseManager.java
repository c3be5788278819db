/*
 * Holds one database, DAO master and session for the app, opened when the singleton is first
 * built, and offers a string key-value store on the KeyValueBean table. init must run before any
 * other getInstance call, because the constructor opens the database with the stored application
 * context. Writes replace any existing row for the key, and reading a missing key yields an empty
 * string.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prinonia.base.db.bean.KeyValueBean;
import com.prinonia.base.db.dao.KeyValueBeanDao;

import app.database.schema.DaoMaster;
import app.database.schema.DaoSession;

public class DatabaseManager {


    public DatabaseHelper helper;
    public SQLiteDatabase database;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public static Context appContext;
    public static DatabaseManager instance;

    public DatabaseManager() {
        setupDatabase();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context wins and the database is opened once.
        if (appContext != null)
            return;
        appContext = context.getApplicationContext();
        getInstance();
    }

    /**
     * 移除指定key
     */
    public void remove(String key) {
        KeyValueBean keyValueBean = findBean(key);
        if (keyValueBean != null) {
            getDaoSession().getKeyValueBeanDao().delete(keyValueBean);
        }
    }

    /**
     * 获取 DaoSession
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 创建数据库
     */
    public final void setupDatabase() {
        helper = new DatabaseHelper(appContext, "obstetrics.db", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public void putValue(String key, String value) {
        KeyValueBean keyValueBean = findBean(key);
        // A missing key gets a new row and an existing one is updated; insertOrReplace writes
        // either case.
        if (keyValueBean == null) {
            keyValueBean = new KeyValueBean();
            keyValueBean.setKey(key);
        }
        keyValueBean.setValue(value);
        getDaoSession().getKeyValueBeanDao().insertOrReplace(keyValueBean);
    }

    public KeyValueBean findBean(String key) {
        KeyValueBeanDao dao = getDaoSession().getKeyValueBeanDao();
        return dao.load(key);
    }

    public String getValue(String key) {
        KeyValueBean bean = getDaoSession().getKeyValueBeanDao().load(key);
        if (bean != null)
            return bean.getValue();
        // Callers cannot tell a missing key from a stored empty value.
        return "";
    }
}
