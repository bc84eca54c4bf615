/*
 * Fetches a case's detail by case id and doctor id and passes its case list to the view on status
 * 0; any other status becomes a toast.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.CaseListContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.CaseBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils

class CaseListPresenter :
    DefaultPresenter<CaseListContract.CaseListViewContract>(),
    CaseListContract.CaseListPresenterContract {
    override fun loadCases(caseId: Int, doctorId: String) {
        // The subscription is registered with addDisposable; stream errors go to
        // ActivityErrorObserver, so the first lambda only sees decoded responses.
        addDisposable(createApiService().fetchCaseDetail(caseId, doctorId)
                .compose<CaseBean>(RxTransformers.withLoading(context))
                .subscribe({
                    if (it.status == 0) {
                        view.showCases(it.caselist)
                    } else {
                        // The status code is always shown. A non-null errorMsg replaces the fixed
                        // fallback text; for example, status 5 with a null errorMsg yields "错误码:5
                        // 接口请求出错!".
                        val errorMsg = "错误码:${it.status}" + (if (it.errorMsg == null) "  接口请求出错!" else it.errorMsg)
                        ToastUtils.showToast(errorMsg)
                    }
                }, ActivityErrorObserver(view)))
    }
}
