/*
 * Drives the checkout screen by sending cart-change, cart-listing and order-submission requests
 * through createApiService and routing each reply to the view or a toast. Every request is wrapped
 * in RxTransformers.withLoading, and its subscription goes to addDisposable so the base presenter
 * holds it. A reply with status 0 counts as success, any other status shows a toast, and stream
 * errors go to ActivityErrorObserver with the view.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import com.cyrebex.selftestplatfrom.activity.view.contract.CheckoutContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer
import android.text.TextUtils

class CartPresenter : DefaultPresenter<CheckoutContract.View>(), CheckoutContract.Presenter {


    /**
     * Runs result only when the reply's status is 0; ResultCallback does that check. Note that
     * flag is passed before type to modifyCart, which differs from this method's parameter order.
     */
    override fun addToCartWithCallback(id: String, num: String, type: String, flag: Boolean, result: () -> Unit) {
        val disposable = createApiService().modifyCart(id, num, flag, type)
            .compose(RxTransformers.withLoading(context))
            .subscribe(ResultCallback(result), ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * Wraps a no-argument callback as an RxJava Consumer. Status 0 invokes it and anything else
     * shows the server's errorMsg, so the callback never sees a failed reply.
     */
    private class ResultCallback(val result: () -> Unit) : Consumer<BaseNetworkBean<Any>> {
        override fun accept(data: BaseNetworkBean<Any>) {
            if (data.status == 0) {
                result()
            } else
                ToastUtils.showToast(data.errorMsg)
        }
    }

    override fun loadShopping() {
        // With no stored token the request is skipped, so the view gets neither data nor a toast;
        // TextUtils.isEmpty treats a null and an empty token alike.
        if (TextUtils.isEmpty(SpUtils.getToken()))
            return
        val disposable = createApiService().fetchShopping()!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                // On failure the toast shows the numeric status rather than errorMsg, unlike the
                // other two requests here.
                if (it.status == 0)
                    view.showShopping(it)
                else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * Submits the order with an empty third argument and, on status 0, passes the reply's data to
     * showOrder.
     */
    override fun confirmOrder(id: String, num: String) {
        val disposable = createApiService().submitOrder(id, num, "")!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(
                Consumer {
                    if (it.status == 0)
                        view.showOrder(it.data)
                    else
                        ToastUtils.showToast(it.errorMsg)
                }, ActivityErrorObserver(view)
            )!!
        addDisposable(disposable)
    }



}
