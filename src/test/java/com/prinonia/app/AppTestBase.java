package com.prinonia.app;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.base.ActivityStack;
import app.database.DatabaseManager;
import app.download.DownloadManager;
import app.network.ApiConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test under Robolectric and clears the app's process-wide singletons afterwards, since
 * every test gets a new Application but the same classes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetProcessState() throws ReflectiveOperationException {
        DatabaseManager.instance = null;
        DatabaseManager.appContext = null;
        ApiConfig.baseUrl = null;
        ActivityStack.instance = null;
        DownloadManager.instance = null;
        // FileProvider keeps each authority's roots, which hold the test's own data directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
