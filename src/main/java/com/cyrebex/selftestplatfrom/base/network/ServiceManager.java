/*
 * Keeps one lazily created, process-wide registry of Retrofit services. register stores a
 * ServiceConfig under its name and, unless creation is deferred, builds the service at once and
 * calls the config's onRegistered. getService returns the cached service, or builds it from the
 * stored config on first request. Retrofit instances are cached per service name, each using Gson
 * conversion, RxJava2 call adaptation and the config's OkHttp client.
 */
package com.cyrebex.selftestplatfrom.base.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理所有的Retrofit服务，统一创建和存储
 */
public class ServiceManager {

    /**
     * When true, register only records the config; the service is built on the first getService
     * call, and that path does not invoke onRegistered.
     */
    private boolean deferCreation = false;

    private Map<String, Object> services;
    private Map<String, ServiceConfig> configs;
    private Map<String, Retrofit> retrofits;
    private static ServiceManager instance;

    private ServiceManager() {
        services = new HashMap<>();
        configs = new HashMap<>();
        retrofits = new HashMap<>();
    }

    /**
     * Reuses the Retrofit cached under the config's name, so re-registering that name with a
     * different base URL keeps the first client, while a fresh service proxy is still created.
     */
    private Object createService(ServiceConfig serviceInfo) {
        Retrofit retrofit = retrofits.get(serviceInfo.getServiceName());
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(serviceInfo.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(serviceInfo.createClient())
                    .build();
            retrofits.put(serviceInfo.getServiceName(), retrofit);
        }
        return retrofit.create(serviceInfo.getServiceClass());
    }

    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }


    public void register(ServiceConfig serviceInfo) {
        configs.put(serviceInfo.getServiceName(), serviceInfo);
        if (deferCreation) {
            return;
        }
        services.put(serviceInfo.getServiceName(), createService(serviceInfo));
        serviceInfo.onRegistered();
    }

    @SuppressWarnings("unchecked")
    public <S> S getService(String serviceName) {
        Object service = services.get(serviceName);
        if (service == null) {
            ServiceConfig config = configs.get(serviceName);
            if (config == null) {
                throw new RuntimeException("未找到该服务器");
            }
            service = createService(config);
            services.put(serviceName, service);
        }
        return (S) service;
    }

    public void setDeferCreation(boolean deferCreation) {
        this.deferCreation = deferCreation;
    }
}
