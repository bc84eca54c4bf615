package com.cyrebex.selftestplatfrom.base.presenter;

import android.content.Context;
import com.cyrebex.selftestplatfrom.base.network.BaseView;
import e.a.u0.b_2;
import e.a.u0.c_2;

/**
 * presenter基类。dettach的时候会把view置为null，并且会取消订阅
 *
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {
    private V view;
    private Context context;
    private b_2 disposables;

    @Override
    public void addDisposable(c_2 disposable) {
        if (disposables == null) return;
        if (disposable == null) return;
        // Disposables added before attachView or after detachView are dropped silently, because
        // the container is null then.
        disposables.b(disposable);
    }


    @Override
    public void attachView(V view) {
        this.view = view;
        // A fresh container per attach means disposables from an earlier attach are not carried
        // over; they were already released by detachView.
        disposables = new b_2();
    }

    public V getView() {
        // Returns null before attachView and after detachView.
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
        // After detach, getView returns null, so callbacks that arrive late must check for null
        // before touching the view.
        view = null;
        if (disposables != null) {
            // The container is released first and then cleared, so a second detachView call does
            // nothing more.
            disposables.e();
            disposables = null;
        }
    }
}
