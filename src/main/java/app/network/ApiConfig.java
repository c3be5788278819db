package app.network;

/**
 * The base URL of the API calls: the "service" address the server gives at login, with a
 * trailing slash.
 */
public class ApiConfig {
    public static String baseUrl;
}
