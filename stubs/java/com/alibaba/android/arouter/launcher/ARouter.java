// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point: init once from the Application, then build(path).navigation(context).
 *
 * The route tables are the generated classes in com.alibaba.android.arouter.routes. They are
 * loaded by name, one ARouter$$Root$$<module> and one ARouter$$Providers$$<module> per module; a
 * module whose class is absent is skipped. A group's routes are loaded the first time one of its
 * paths is used. Paths are matched exactly against the keys the tables register.
 */
public final class ARouter {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String[] MODULES = {
            "app", "baby", "base", "common", "dynamic", "hospital", "login", "pregnant", "user"
    };
    private static final String DEGRADE_SERVICE = "com.alibaba.android.arouter.facade.service.DegradeService";

    private static final ARouter INSTANCE = new ARouter();
    private static volatile boolean initialized;

    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context appContext;

    private ARouter() {
    }

    /**
     * Loads the root and provider tables. Calling it again (e.g. a new Application per test)
     * starts over with empty state.
     */
    public static void init(Application application) {
        synchronized (INSTANCE) {
            INSTANCE.reset(application);
            for (String module : MODULES) {
                IRouteRoot root = newTable(ROUTES_PACKAGE + ".ARouter$$Root$$" + module, IRouteRoot.class);
                if (root != null)
                    root.loadInto(INSTANCE.groupsIndex);
                IProviderGroup providerGroup = newTable(ROUTES_PACKAGE + ".ARouter$$Providers$$" + module, IProviderGroup.class);
                if (providerGroup != null)
                    providerGroup.loadInto(INSTANCE.providersIndex);
            }
            initialized = true;
        }
    }

    public static ARouter getInstance() {
        if (!initialized)
            throw new IllegalStateException("ARouter.init(application) has not been called");
        return INSTANCE;
    }

    /**
     * The group is the first segment of the path, e.g. "main" for "/main/mainTab".
     */
    public Postcard build(String path) {
        if (path == null || path.isEmpty())
            throw new IllegalArgumentException("Empty route path");
        int start = path.startsWith("/") ? 1 : 0;
        int end = path.indexOf('/', start);
        String group = end < 0 ? path.substring(start) : path.substring(start, end);
        return new Postcard(path, group);
    }

    /**
     * Where Postcard.navigation lands. An Activity route is started (for a result when requestCode
     * is 0 or more and context is an Activity); a provider route returns its instance; an unknown
     * path goes to the registered DegradeService.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Context current = context != null ? context : appContext;
        RouteMeta meta = findRoute(postcard);
        if (meta == null) {
            DegradeService degradeService = degradeService(current);
            if (degradeService != null)
                degradeService.onLost(current, postcard);
            return null;
        }

        switch (meta.getType()) {
            case ACTIVITY:
                startActivity(current, meta, postcard, requestCode);
                return null;
            case PROVIDER:
                return provider(meta.getDestination(), current);
            default:
                return null;
        }
    }

    private synchronized void reset(Application application) {
        groupsIndex.clear();
        routes.clear();
        providersIndex.clear();
        providers.clear();
        appContext = application;
    }

    private synchronized RouteMeta findRoute(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta != null)
            return meta;
        // Load the group once; afterwards its routes are in the map.
        Class<? extends IRouteGroup> groupClass = groupsIndex.remove(postcard.getGroup());
        if (groupClass == null)
            return null;
        newInstance(groupClass).loadInto(routes);
        return routes.get(postcard.getPath());
    }

    private synchronized DegradeService degradeService(Context context) {
        RouteMeta meta = providersIndex.get(DEGRADE_SERVICE);
        if (meta == null)
            return null;
        return (DegradeService) provider(meta.getDestination(), context);
    }

    private synchronized IProvider provider(Class<?> destination, Context context) {
        IProvider provider = providers.get(destination);
        if (provider == null) {
            provider = (IProvider) newInstance(destination);
            provider.init(context);
            providers.put(destination, provider);
        }
        return provider;
    }

    private static void startActivity(Context context, RouteMeta meta, Postcard postcard, int requestCode) {
        Intent intent = new Intent(context, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (requestCode >= 0 && context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            context.startActivity(intent);

        if (context instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1)
            ((Activity) context).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
    }

    /**
     * Returns null when the class is absent, as modules are added to the build one at a time.
     */
    private static <T> T newTable(String className, Class<T> type) {
        Class<?> tableClass;
        try {
            tableClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        return type.cast(newInstance(tableClass));
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot instantiate " + clazz.getName(), e);
        }
    }
}
