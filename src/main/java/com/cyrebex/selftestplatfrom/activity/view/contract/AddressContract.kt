/*
 * Declares the presenter–view pair for the address form: the presenter loads categories and saves
 * an AddressBean, and the view receives the loaded category list through showCategories.
 */
package com.cyrebex.selftestplatfrom.activity.view.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.AddressBean
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean

class AddressContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {

        fun loadCategories()

        fun saveAddress(address: AddressBean)
    }

    interface View : BaseView {
        fun showCategories(baseCategoryList: ArrayList<BaseCategoryBean>)
    }
}
