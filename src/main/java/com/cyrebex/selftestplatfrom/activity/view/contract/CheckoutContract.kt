/*
 * Declares the checkout presenter–view pair. The presenter loads the cart, adds goods with a
 * caller-supplied no-argument callback, and confirms an order with a payment type. The view
 * displays the cart and the order.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean

class CheckoutContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadShopping()
        fun addToCartWithCallback(goodsName: String, inputImg: String, inputAddress: String, isPublish: Boolean, callback: () -> Unit)
        fun confirmOrder(orderId: String, payType: String)
    }

    interface View : BaseView {
        fun showShopping(shopping: ShoppingBean)
        fun showOrder(order: OrderBean)
    }

}
