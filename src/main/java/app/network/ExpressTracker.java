/*
 * Builds the request from ApiConfig.baseUrl, sends it on the shared ServiceFactory client, and
 * routes every outcome through deliver, which posts it to the main thread. The field call marks
 * the one query still allowed to report: query replaces it, cancel clears it, and deliver drops
 * any result whose call no longer matches. A reply counts as success only when its "status" reads
 * "200"; otherwise the error is the reply's non-empty "message" or a fixed fallback.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the parcel-tracking service ({@code express?com=&nu=} beside the API) for a waybill's steps
 * and hands its JSON back on the main thread. A new query or {@link #cancel()} drops the one in
 * flight, whose callback then never runs.
 */
public class ExpressTracker {

    public interface ExpressCallback {
        /**
         * The tracking JSON: nu, com and data [{time, context}], newest step first.
         */
        void onSuccess(String json);

        void onError(String msg);
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Call call;

    public ExpressTracker(Context context) {
        this.context = context;
    }

    public void query(String waybillNo, String expressCode, final ExpressCallback callback) {
        cancel();
        HttpUrl url = HttpUrl.get(ApiConfig.baseUrl).newBuilder()
                .addPathSegment("express")
                .addQueryParameter("com", expressCode == null ? "" : expressCode)
                .addQueryParameter("nu", waybillNo == null ? "" : waybillNo)
                .build();
        // The local current, not the field, is captured by the callback, so each reply can still
        // name its own call after call has been replaced.
        final Call current = ServiceFactory.client.newCall(new Request.Builder().url(url).get().build());
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(current, callback, null, "网络异常，请检查您的网络");
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String json;
                try {
                    // A missing body reads as "", which fails to parse as an object below and so
                    // reports the no-tracking message.
                    json = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(current, callback, null, "网络异常，请检查您的网络");
                    return;
                }
                String message = "暂无物流信息";
                try {
                    JsonObject result = JsonParser.parseString(json).getAsJsonObject();
                    // Compared as text, so both "200" and the number 200 count as success.
                    if ("200".equals(text(result.get("status")))) {
                        deliver(current, callback, json, null);
                        return;
                    }
                    if (!text(result.get("message")).isEmpty()) {
                        message = text(result.get("message"));
                    }
                } catch (RuntimeException e) {
                    // Not a tracking reply: reported as no tracking information.
                }
                deliver(current, callback, null, message);
            }
        });
    }

    /**
     * Drops the query in flight, if any.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    private void deliver(final Call from, final ExpressCallback callback, final String json, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A replaced or cancelled query fails this check and its callback never runs.
                if (from != call || from.isCanceled()) {
                    return;
                }
                // Cleared first, because the finished call is no longer in flight and a later
                // cancel must not touch it.
                call = null;
                if (json != null) {
                    callback.onSuccess(json);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * An absent or JSON-null element reads as ""; an object value makes getAsString throw, which
     * onResponse catches as a RuntimeException.
     */
    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
