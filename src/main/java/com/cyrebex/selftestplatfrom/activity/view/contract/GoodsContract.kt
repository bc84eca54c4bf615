/*
 * Declares the store listing pair. loadStore takes a search string, sort type, type id,
 * commoditytype and page number. showStoreGoods receives both the goods and the category list in
 * one call, and loadShopping pairs with showShopping.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean

class GoodsContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadStore(search: String, sortType: String, typeId: String, commoditytype: String, page: Int)
        fun loadShopping()
    }

    interface View : BaseView {
        fun showStoreGoods(goodsList: ArrayList<GoodsBean>, baseCategoryList: List<BaseCategoryBean>)
        fun showShopping(shopping: ShoppingBean)
    }

}
