package com.cyrebex.selftestplatfrom.rx;

import android.content.Context;

import com.cyrebex.selftestplatfrom.dialog.LoadingDialogManager;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers the presenters compose onto their requests.
 */
public class RxTransformers {

    /**
     * Runs the request off the main thread, delivers on it, and shows the loading dialog from
     * subscription until the request ends or is cancelled.
     */
    public static <T> FlowableTransformer<T, T> withLoading(final Context context) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // The request runs on the io scheduler, and observeOn moves the results to the
                // main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) {
                                // The dialog is shown as the subscription starts, before the
                                // request is made.
                                LoadingDialogManager.showLoading(context);
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally runs once on completion, error or cancel, so the
                                // dialog closes in every case.
                                LoadingDialogManager.dismissLoading();
                            }
                        });
            }
        };
    }
}
