package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.CasesContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils

/**
 * Loads the case list for one user.
 */
class CasesPresenter :
    DefaultPresenter<CasesContract.CasesViewContract>(),
    CasesContract.CasesPresenterContract {

    override fun loadCaseList(userId: Int) {
        addDisposable(createPresenter().fetchSexFJudicature(userId)
            .compose<SexFJudicatureBean>(RxTransformers.withLoading(context))
            .subscribe({
                if (it.status == 0) {
                    // The cast assumes the parsed list is an ArrayList; any other list type would
                    // throw here.
                    view.showCaseList(it.cases as ArrayList<SexFJudicatureBean.CasesBean>)
                } else {
                    // Only the status code is shown; any server message is ignored.
                    ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                }
            }, ActivityErrorObserver(view)))
    }

}
