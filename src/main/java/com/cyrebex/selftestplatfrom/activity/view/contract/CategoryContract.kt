/*
 * Pairs a presenter that exposes a single loadCategories request with a view whose showCategories
 * method receives the resulting BaseCategoryBean list.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean

class CategoryContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadCategories()
    }

    interface View : BaseView {
        fun showCategories(baseCategoryList: ArrayList<BaseCategoryBean>)
    }
}
