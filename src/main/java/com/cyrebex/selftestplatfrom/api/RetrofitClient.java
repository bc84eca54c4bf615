package com.cyrebex.selftestplatfrom.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import com.cyrebex.selftestplatfrom.BuildConfig;
import com.cyrebex.selftestplatfrom.base.SelfTestApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the app's one SelfTestApi: Call&lt;String&gt; bodies come as text (scalars), beans through
 * gson, and Flowable results through the RxJava2 adapter.
 */
public class RetrofitClient {

    /**
     * The system property that points both clients (this one and RemoteApiService) at another
     * server, such as the stand-in in stubs/server.
     */
    public static final String BASE_URL_PROPERTY = "selftest.baseUrl";

    /**
     * Built once on first use. Changing the property after that does not affect this client.
     */
    private static SelfTestApi api;

    /**
     * synchronized so that two threads cannot each build an instance.
     */
    public static synchronized SelfTestApi getApiService() {
        if (api == null) {
            // Converters are tried in the order added, so String bodies stay raw text through
            // scalars and everything else goes to gson.
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL))
                    .callbackExecutor(new Executor() {
                        // Callbacks on the main thread, as Retrofit does on a device.
                        @Override
                        public void execute(Runnable command) {
                            // Every callback is posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(SelfTestApi.class);
        }
        return api;
    }
}
