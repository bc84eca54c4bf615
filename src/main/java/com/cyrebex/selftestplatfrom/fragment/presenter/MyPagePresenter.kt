/*
 * Implements the my-page presenter contract; loadMyPage makes no request and never calls
 * showMyPage on the view.
 */
package com.cyrebex.selftestplatfrom.fragment.presenter

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.fragment.contract.MyPageContract

class MyPagePresenter : DefaultPresenter<MyPageContract.View>(), MyPageContract.Presenter {
    override fun loadMyPage() {
    }

}
