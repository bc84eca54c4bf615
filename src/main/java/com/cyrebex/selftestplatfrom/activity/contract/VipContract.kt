/*
 * Declares a presenter that loads VIP items and info and purchases an item by string id, and a
 * view that receives the items, a payment result string and a success callback.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.SelectVipItem

class VipContract {
    interface MyPageContract : Presenter<MyPageView> {
        fun loadVipItems()

        fun purchaseVip(itemId: String)

        fun loadVipInfo()
    }

    interface MyPageView : BaseView {
        fun onPaySuccess()

        fun showVipItems(data: ArrayList<SelectVipItem>)

        fun showPayResult(result: String)
    }
}
