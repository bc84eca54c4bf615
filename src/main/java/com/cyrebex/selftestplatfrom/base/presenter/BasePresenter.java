/*
 * Holds a presenter's view, Context and CompositeDisposable. attachView stores the view and starts
 * a fresh container, addDisposable collects subscriptions into it, and detachView clears the view
 * and disposes everything collected. A disposable passed before attachView or after detachView is
 * not added, because the container is null at those times.
 */
package com.cyrebex.selftestplatfrom.base.presenter;

import android.content.Context;
import com.cyrebex.selftestplatfrom.base.network.BaseView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * presenter基类。dettach的时候会把view置为null，并且会取消订阅
 *
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {
    private V view;
    private Context context;
    private CompositeDisposable disposables;

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposables == null) return;
        if (disposable == null) return;
        disposables.add(disposable);
    }


    @Override
    public void attachView(V view) {
        this.view = view;
        // A new container is created on each attach, since detachView disposes and drops the old
        // one, and a disposed CompositeDisposable disposes anything later added to it.
        disposables = new CompositeDisposable();
    }

    public V getView() {
        return view;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
