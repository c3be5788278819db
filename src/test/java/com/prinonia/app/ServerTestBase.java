package com.prinonia.app;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.database.DatabaseManager;
import app.network.ApiConfig;
import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement backend in-process for each test and points the JVM's HTTP proxy at
 * it, so the app's fixed hosts reach it unchanged.
 */
public abstract class ServerTestBase extends AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * Registers the account on the server, logs it in there and stores the session as the
     * login screen does, so a test can start from a logged-in app.
     */
    protected Map<String, Object> signIn(String mobile, String passwordHash) {
        return signIn(server, mobile, passwordHash);
    }

    /** The same on the given server (for the start command, which has no test instance). */
    public static Map<String, Object> signIn(StubServer server, String mobile, String passwordHash) {
        server.call("mobileverificode", fields("mobile", mobile, "token", mobile));
        server.call("regist", fields("mobile", mobile, "password", passwordHash,
                "code", server.state().codeFor(mobile)));
        Map<String, Object> login = server.call("login", fields("account", mobile, "type", "password",
                "code", passwordHash, "mac", "", "simid", ""));
        DatabaseManager db = DatabaseManager.getInstance();
        db.putValue("protocolFlag", "3");
        db.putValue("mobile", mobile);
        db.putValue("token", (String) login.get("token"));
        db.putValue("passport", (String) login.get("passport"));
        db.putValue("service", (String) login.get("service"));
        ApiConfig.baseUrl = login.get("service") + "/";
        return login;
    }
}
