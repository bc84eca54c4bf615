/*
 * Declares the home screen pair. showHome takes four lists in a single call: banners, categories,
 * a second BannerBean list named mSellList, and goods. loadPage takes an integer page tag, and
 * showShopping receives the cart.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.BannerBean
import com.cyrebex.selftestplatfrom.bean.CategoryBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean

class HomeContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadHome()
        fun loadPage(pageTag: Int)
    }

    interface View : BaseView {
        fun showHome(mBannerList: ArrayList<BannerBean>, mCategoryList: ArrayList<CategoryBean>, mSellList: ArrayList<BannerBean>, mGoodsList: ArrayList<GoodsBean>)
        fun showShopping(shopping: ShoppingBean)
    }

}
