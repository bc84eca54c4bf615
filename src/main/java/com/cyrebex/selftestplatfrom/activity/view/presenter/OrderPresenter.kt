/*
 * Drives the order screen by changing the cart, creating a commodity order before moving to
 * payment, and fetching order details for display. Each request follows one pattern: a
 * createApiService call, the loading transformer, status 0 as success, a toast on other statuses,
 * ActivityErrorObserver for stream errors and addDisposable for the subscription. createOrder is
 * the step that leaves this screen, because it starts PayOrderActivity and finishes the current
 * activity.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.content.Intent
import com.cyrebex.selftestplatfrom.activity.PayOrderActivity
import com.cyrebex.selftestplatfrom.activity.view.contract.OrderContract
import com.cyrebex.selftestplatfrom.activity.view.store.view.ShoppingCartActivity
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class OrderPresenter : DefaultPresenter<OrderContract.View>(), OrderContract.Presenter {
    /**
     * Success opens ShoppingCartActivity on top of this screen; failure shows the server's
     * errorMsg.
     */
    override fun loadOrders(id: String, num: String, flag: Boolean, type: String) {
        val disposable = createApiService().modifyCart(id, num, flag, type)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    view.activity.startActivity(Intent(view.activity, ShoppingCartActivity::class.java))
                } else
                    ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * price is not sent to the server. It only travels to the payment screen as the fpaymoney
     * extra.
     */
    override fun createOrder(id: String, num: String, price: String, type: String) {
        val disposable = createApiService().createCommodityOrder(id, num, type)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    val intent = Intent(view.activity, PayOrderActivity::class.java)
                    // Extras are looked up by their key strings, so these names and the fixed
                    // orderuse value 11 form the contract with whatever reads this intent.
                    intent.putExtra("orderuse", 11)
                    intent.putExtra("fpaymoney", price)
                    // The reply's data becomes the order id as text through toString.
                    intent.putExtra("orderid", it.data.toString())
                    view.activity.startActivity(intent)
                    // finish closes this screen, so leaving the payment screen does not return
                    // here.
                    view.activity.finish()
                } else
                    ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * Fetches order info for id and shows only the first entry of the returned list; an empty list
     * leaves the view unchanged.
     */
    override fun cancelOrder(id: String) {
        val disposable = createApiService().fetchOrderInfo(id)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    // data is treated as a List, and its first element is cast to OrderBean before
                    // display.
                    if ((it.data as List<*>).size > 0)
                        view.showOrder((it.data as List<*>)[0] as OrderBean)
                } else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * Submits with an empty third argument. On failure the toast shows the status code rather than
     * errorMsg.
     */
    override fun confirmOrder(id: String, num: String) {
        val disposable = createApiService().submitOrder(id, num, "")!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(
                Consumer {
                    if (it.status == 0)
                        view.showOrder(it.data)
                    else
                        ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
                }, ActivityErrorObserver(view)
            )!!
        addDisposable(disposable)
    }
}
