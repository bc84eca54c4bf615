/*
 * Declares the cart pair. The presenter loads the cart, removes one goods entry by id, clears the
 * cart and pages through goods by keyword. The view shows either the whole cart or a single
 * GoodsBean.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean

class ShoppingContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadShopping()
        fun removeGoods(goodsId: String)
        fun clearCart()
        fun loadGoodsList(keyword: String, pageTag: Int, isRefresh: Boolean, goodsName: String)
    }

    interface View : BaseView {
        fun showShopping(shopping: ShoppingBean)
        fun showGoods(goods: GoodsBean)
    }

}
