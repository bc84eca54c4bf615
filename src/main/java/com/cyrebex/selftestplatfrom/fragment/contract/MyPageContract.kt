/*
 * Pairs a parameterless load call with a view that receives a MyPageInitBean together with a list
 * of MyBean entries in one call.
 */
package com.cyrebex.selftestplatfrom.fragment.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.MyBean
import com.cyrebex.selftestplatfrom.bean.MyPageInitBean

class MyPageContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadMyPage()
    }

    interface View : BaseView {
        fun showMyPage(bean: MyPageInitBean, list: List<MyBean>)
    }
}
