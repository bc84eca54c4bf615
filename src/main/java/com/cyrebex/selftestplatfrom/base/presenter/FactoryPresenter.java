package com.cyrebex.selftestplatfrom.base.presenter;

import com.cyrebex.selftestplatfrom.base.network.BaseView;

/**
 * 工厂模式的presenter
 *
 */
public abstract class FactoryPresenter<V extends BaseView, D> extends BasePresenter<V> {

    /**
     * Each subclass decides what object of type D it creates: the service its requests go through.
     */
    protected abstract D createApiService();

}
