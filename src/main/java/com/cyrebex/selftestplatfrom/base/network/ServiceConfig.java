package com.cyrebex.selftestplatfrom.base.network;

import com.cyrebex.selftestplatfrom.util.LogUtil;

import h.z;

import java.util.concurrent.TimeUnit;

/**
 * 配置一个服务器的baseUrl，查询键的数据类型，请求超时时间，请求读取时间
 */
public abstract class ServiceConfig {

    /**
     * Each subclass supplies the base URL, service interface and unique name that ServiceManager
     * keys on.
     */
    public abstract String getBaseUrl();

    public abstract Class getServiceClass();

    public abstract String getServiceName();

    /**
     * Subclasses can override this to extend the shared defaults before the client is built.
     */
    protected z.b_2 createClientBuilder() {
        // Initial config for retrofit client
        z.b_2 builder = new z.b_2();
        // Both settings use 60 seconds.
        builder.g(60, TimeUnit.SECONDS);
        builder.y(60, TimeUnit.SECONDS);
        h.k0.a_2 loggingInterceptor = new h.k0.a_2(new h.k0.a_2.b_2() {
            @Override
            public void a(String message) {
                LogUtil.d("OkHttp", message);
            }
        });
        // BODY level logs full request and response bodies through LogUtil.
        loggingInterceptor.d(h.k0.a_2.a_3.BODY);
        builder.a(loggingInterceptor);
        return builder;
    }

    /**
     * Called by ServiceManager only after eager creation at registration.
     */
    public abstract void onRegistered();

    /**
     * Builds a new client on every call; ServiceManager calls this once per cached Retrofit.
     */
    public z createClient() {
        return createClientBuilder().d();
    }
}
