package app.lib.core.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.data.AppLogger;
import app.data.JsonUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the backend services and runs their calls. Every answer comes back on the main thread:
 * a 2xx reply with a body to onSuccess, anything else to onError.
 */
public class ServiceProvider {
    /** The one setting: system property holding the backend's base URL, e.g. "http://localhost:8080/". */
    public static final String BASE_URL_PROPERTY = "app.backend.url";

    public interface ResultListener<T> {
        void onSuccess(T t);

        void onError(Throwable e);

        /** Runs before onSuccess / onError. */
        default void onFinish() {
        }
    }

    /**
     * A listener whose waiting sign (given by its page) shows from its creation until the answer
     * arrives; errors are logged.
     */
    public abstract static class ProgressListener<T> implements ResultListener<T> {
        private final Runnable hideProgress;

        /**
         * show runs at once in the constructor. If the listener is never passed to request, hide
         * never runs.
         */
        protected ProgressListener(boolean showProgress, Runnable show, Runnable hide) {
            if (showProgress) {
                show.run();
            }
            // hide is kept only when this listener showed the sign, so onFinish never hides a sign
            // it did not show.
            hideProgress = showProgress ? hide : null;
        }

        @Override
        public void onFinish() {
            if (hideProgress != null) {
                hideProgress.run();
            }
        }

        @Override
        public void onError(Throwable e) {
            AppLogger.log(getClass().getSimpleName(), "request failed: " + e);
        }
    }

    private static final ServiceProvider INSTANCE = new ServiceProvider();
    private Retrofit retrofit;

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        // The property is read on every call, so a change takes effect at the next create.
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null) {
            throw new IllegalStateException("set the system property " + BASE_URL_PROPERTY);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The object as a JSON request body. */
    public static RequestBody jsonBody(Object bean) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonUtils.toJson(bean));
    }

    /**
     * One Retrofit is shared and rebuilt only when the base URL changes. Services made before that
     * keep the old URL.
     */
    public synchronized <T> T create(Class<T> service) {
        String url = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(service);
    }

    public <T> void request(Call<T> call, ResultListener<? super T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                T body = response.body();
                Throwable error = response.isSuccessful() && body != null ? null
                        : new IOException("HTTP " + response.code() + " " + c.request().url());
                deliver(listener, body, error);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                deliver(listener, null, t);
            }
        });
    }

    private <T> void deliver(ResultListener<? super T> listener, T body, Throwable error) {
        // The listener always runs on the main looper, whatever thread OkHttp answered on. Under a
        // paused looper it runs only when the looper is idled.
        new Handler(Looper.getMainLooper()).post(() -> {
            // onFinish comes first, so the waiting sign is gone before onSuccess or onError runs,
            // even if they throw.
            listener.onFinish();
            if (error == null) {
                listener.onSuccess(body);
            } else {
                listener.onError(error);
            }
        });
    }
}
