/*
 * Declares an order presenter with four operations (loading, creating, cancelling and confirming
 * orders), all taking String ids and values. The view exposes only showOrder for a single
 * OrderBean.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.OrderBean

class OrderContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadOrders(orderStatus: String, typeId: String, isRefresh: Boolean, addressId: String)
        fun createOrder(token: String, countTotal: String, addressId: String, reference: String)
        fun cancelOrder(orderId: String)
        fun confirmOrder(orderId: String, payType: String)
    }

    interface View : BaseView {
        fun showOrder(order: OrderBean)
    }

}
