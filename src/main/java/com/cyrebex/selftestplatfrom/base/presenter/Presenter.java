/*
 * Lifecycle contract for a presenter: attach and detach a view of type V, hold a Context, and
 * collect Rx disposables.
 */
package com.cyrebex.selftestplatfrom.base.presenter;

import android.content.Context;
import io.reactivex.disposables.Disposable;

/**
 * presenter基类接口
 *
 */
public interface Presenter<V> {
    void attachView(V view);

    void detachView();

    Context getContext();

    void setContext(Context context);

    void addDisposable(Disposable disposable);
}
