/*
 * Declares only the attach and detach pair for a view of type V.
 */
package com.cyrebex.selftestplatfrom.base.presenter;

/**
 * presenter和view的基类接口
 *
 */
public interface PresenterView<V> {

    void attachView(V view);

    void detachView();
}
