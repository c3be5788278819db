/*
 * Builds one DAO per entity type for a session, each with its own copy of the master's config so
 * identity caches belong to this session alone. Registering each DAO under its entity class lets
 * the session's generic entity methods find the right DAO.
 */
package app.database.schema;

import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.db.bean.CityBean;
import com.prinonia.base.db.bean.KeyValueBean;
import com.prinonia.base.db.dao.BabyBeanDao;
import com.prinonia.base.db.dao.CityBeanDao;
import com.prinonia.base.db.dao.KeyValueBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig babyBeanDaoConfig;
    public final DaoConfig cityBeanDaoConfig;
    public final DaoConfig keyValueBeanDaoConfig;

    public final BabyBeanDao babyBeanDao;
    public final CityBeanDao cityBeanDao;
    public final KeyValueBeanDao keyValueBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so initIdentityScope sets up a cache for this session only and leaves the
        // master's config untouched; a DAO class not registered in the master makes get return
        // null and this line throw.
        babyBeanDaoConfig = daoConfigMap.get(BabyBeanDao.class).clone();
        babyBeanDaoConfig.initIdentityScope(type);

        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        keyValueBeanDaoConfig = daoConfigMap.get(KeyValueBeanDao.class).clone();
        keyValueBeanDaoConfig.initIdentityScope(type);

        babyBeanDao = new BabyBeanDao(babyBeanDaoConfig, this);
        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        keyValueBeanDao = new KeyValueBeanDao(keyValueBeanDaoConfig, this);

        // Maps entity classes to DAOs so a session-level insert, update or delete of a BabyBean,
        // CityBean or KeyValueBean reaches the matching DAO.
        registerDao(BabyBean.class, babyBeanDao);
        registerDao(CityBean.class, cityBeanDao);
        registerDao(KeyValueBean.class, keyValueBeanDao);
    }

    public BabyBeanDao getBabyBeanDao() {
        return babyBeanDao;
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public KeyValueBeanDao getKeyValueBeanDao() {
        return keyValueBeanDao;
    }

}
