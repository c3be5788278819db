package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit proxies of the API interfaces (Gson replies, RxJava 2 observables). The
 * default base URL is {@link ApiConfig#baseUrl}, read at each call because login changes it.
 */
public class ServiceFactory {

    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static <T> T createService(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T createService(Class<T> service) {
        return createService(service, ApiConfig.baseUrl);
    }

    public static <T> T createServiceForUrl(Class<T> service, String baseUrl) {
        return createService(service, baseUrl);
    }

    public static <T> T createApi(Class<T> service) {
        return createService(service);
    }

    public static <T> T create(Class<T> service) {
        return createService(service);
    }

    public static <T> T get(Class<T> service) {
        return createService(service);
    }
}
