package lib.app.core.api.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service of the site. Callbacks are posted to the main thread, since
 * they update views.
 */
public class ApiClient {
    /**
     * The address of the WordPress site the app reads.
     */
    public static final String SITE_URL = "http://localhost:8089/";
    private static ApiService service;

    public static ApiService getInstance() {
        if (service == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(SITE_URL + "wp-json/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
