package app.core.base.net;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.Encoder;
import app.lib.core.net.ServiceProvider;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking HTTP calls for the idiom quiz. The host written by the caller is replaced by the
 * backend's base URL; the call runs off the main thread while the caller waits for it.
 */
public final class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A single worker runs the calls one at a time in the order they were submitted, so a slow
     * call holds up the next one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private HttpUtils() {
    }

    public static String encrypt(String value) {
        return Encoder.encode(value);
    }

    /** MD5 of the parameters as key=value pairs sorted by key and joined by '&'. */
    public static String sign(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by key, so the same parameters always give the same signature whatever
        // order the map has. For example {b=2, a=1} signs "a=1&b=2". A null value is written as
        // "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return Encoder.md5Hex(text.toString());
    }

    /** Posts the parameters as a form. */
    public static String post(String url, Map<String, Object> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value is sent as the text "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return send(url, form.build());
    }

    /** Posts the object as JSON. */
    public static String postJson(String url, Object body) throws IOException {
        return send(url, ServiceProvider.jsonBody(body));
    }

    private static String send(String url, RequestBody body) throws IOException {
        HttpUrl target = HttpUrl.get(ServiceProvider.getBaseUrl()).resolve(HttpUrl.get(url).encodedPath());
        Request request = new Request.Builder().url(target).post(body).build();
        try {
            // get() blocks the calling thread until the call ends. The body is returned whatever
            // the status code is.
            return EXECUTOR.submit(() -> {
                try (Response response = CLIENT.newCall(request).execute()) {
                    return response.body().string();
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            // Both interruption and a failure inside the call (such as an IOException from
            // execute) reach the caller as an IOException.
            throw new IOException(e);
        }
    }
}
