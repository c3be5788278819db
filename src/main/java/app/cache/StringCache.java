package app.cache;

import app.database.DatabaseManager;

/**
 * String key/value access over DatabaseManager's key/value table. Reads and writes go straight to
 * DatabaseManager, whose DAO session keeps loaded rows in memory, so a value written or removed
 * through DatabaseManager is seen here at once and the other way round. Requires
 * DatabaseManager.init to have run.
 */
public class StringCache {
    private static final StringCache INSTANCE = new StringCache();

    public static StringCache getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" when the key is absent.
     */
    public String get(String key) {
        return DatabaseManager.getInstance().getValue(key);
    }

    public void put(String key, String value) {
        DatabaseManager.getInstance().putValue(key, value);
    }
}
