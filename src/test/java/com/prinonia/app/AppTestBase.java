package com.prinonia.app;

import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
    public void resetProcessState() {
        DatabaseManager.instance = null;
        DatabaseManager.appContext = null;
        ApiConfig.baseUrl = null;
        ActivityStack.instance = null;
        DownloadManager.instance = null;
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
