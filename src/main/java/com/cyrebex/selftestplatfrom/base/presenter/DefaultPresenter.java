/*
 * Fixes the service type of FactoryPresenter to ApiService and builds a new ApiServiceImpl on each
 * createApiService call, so each call yields a separate instance.
 */
package com.cyrebex.selftestplatfrom.base.presenter;

import com.cyrebex.selftestplatfrom.base.network.ApiService;
import com.cyrebex.selftestplatfrom.base.network.ApiServiceImpl;
import com.cyrebex.selftestplatfrom.base.network.BaseView;

/**
 * 默认的mvp-p层。createApiService()返回ApiServiceImpl
 *
 */
public class DefaultPresenter<V extends BaseView> extends FactoryPresenter<V, ApiService> {
    @Override
    protected ApiService createApiService() {
        return new ApiServiceImpl();
    }
}
