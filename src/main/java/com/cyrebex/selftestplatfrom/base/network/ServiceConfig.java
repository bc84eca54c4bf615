/*
 * Describes one Retrofit backend for ServiceManager. Subclasses supply the base URL, the service
 * interface and a name that serves as the registry key, and they receive a callback after
 * registration. createClient builds an OkHttp client with 60-second connect and read timeouts and
 * body-level logging routed to LogUtil. Subclasses can override createClientBuilder to add
 * settings before the build.
 */
package com.cyrebex.selftestplatfrom.base.network;

import com.cyrebex.selftestplatfrom.util.LogUtil;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * 配置一个服务器的baseUrl，查询键的数据类型，请求超时时间，请求读取时间
 */
public abstract class ServiceConfig {

    public abstract String getBaseUrl();

    public abstract Class getServiceClass();

    public abstract String getServiceName();

    protected OkHttpClient.Builder createClientBuilder() {
        // Initial config for retrofit client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.d("OkHttp", message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        return builder;
    }

    public abstract void onRegistered();

    public OkHttpClient createClient() {
        return createClientBuilder().build();
    }
}
