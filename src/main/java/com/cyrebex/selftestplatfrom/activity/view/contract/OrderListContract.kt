/*
 * Declares an order list pair: loadOrders takes status, type id and address id plus an isRefresh
 * flag, loadPage takes a page tag, and showOrders receives the list.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.OrderBean

class OrderListContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadOrders(orderStatus: String, typeId: String, isRefresh: Boolean, addressId: String)
        fun loadPage(pageTag: Int)
    }

    interface View : BaseView {
        fun showOrders(orderList: ArrayList<OrderBean>)
    }

}
