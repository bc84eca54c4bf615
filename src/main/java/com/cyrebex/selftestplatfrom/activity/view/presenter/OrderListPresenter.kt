/*
 * Serves the order list screen with two requests. One is a cart change that opens
 * ShoppingCartActivity on success, and the other is a paged order-list fetch shown through
 * showOrders. Both use the loading transformer, treat status 0 as success, show a toast otherwise
 * and register their subscription with addDisposable.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.content.Intent
import com.cyrebex.selftestplatfrom.activity.view.contract.OrderListContract
import com.cyrebex.selftestplatfrom.activity.view.store.view.ShoppingCartActivity
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class OrderListPresenter : DefaultPresenter<OrderListContract.View>(), OrderListContract.Presenter {

    override fun loadOrders(id: String, num: String, flag: Boolean, type: String) {
        val disposable = createApiService().modifyCart(id, num, flag, type)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    // The cart screen is started from the view's activity, which stays open
                    // beneath it.
                    view.activity.startActivity(Intent(view.activity, ShoppingCartActivity::class.java))
                } else
                    ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * The presenter keeps no paging state, so the caller decides which page number to request.
     */
    override fun loadPage(page: Int) {
        val disposable = createApiService().fetchOrderList(page)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    // showOrders takes an ArrayList, so data is cast to that concrete type.
                    view.showOrders(it.data as ArrayList<OrderBean>)
                } else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

}
