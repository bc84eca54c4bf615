/*
 * Runs three independent requests for the case-sharing screen. Each request goes through the
 * loading transformer and is registered with addDisposable. Both case requests deliver their
 * results to view.showCases and the label request delivers to view.showLabels. A non-zero status
 * turns into a toast instead, and stream errors go to ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.ShareCaseContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.CaseBean
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils

/**
 * Loads the case list for one user, the case labels, and one page of a label's cases.
 */
class CasesPresenter :
    DefaultPresenter<ShareCaseContract.CaseView>(),
    ShareCaseContract.CaseContract {

    /**
     * This method is not part of CaseContract, so callers need a CasesPresenter reference rather
     * than the interface type to reach it.
     */
    fun loadCaseList(userId: Int) {
        addDisposable(createApiService().fetchSexFJudicature(userId)
            .compose<SexFJudicatureBean>(RxTransformers.withLoading(context))
            .subscribe({
                if (it.status == 0) {
                    view.showCases(it.cases as ArrayList<SexFJudicatureBean.CasesBean>)
                } else {
                    // This toast shows only the status code and the fixed fallback text; errorMsg
                    // is not used here.
                    ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                }
            }, ActivityErrorObserver(view)))
    }

    /** One page (isAnony) of the cases named like articleTitle, of label articleContent and type articleImages. */
    override fun submitCase(isAnony: Int, articleTitle: String?, articleContent: String?, articleImages: String) {
        // A null articleTitle is sent as an empty string, while articleContent is passed through
        // unchanged, null included.
        addDisposable(createApiService().fetchCases(isAnony, articleTitle ?: "", articleContent, articleImages)
            .compose<CaseBean>(RxTransformers.withLoading(context))
            .subscribe({
                // Unlike loadCaseList, the failure toast here shows errorMsg alone, without the
                // status code.
                if (it.status == 0) view.showCases(it.caselist) else ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view)))
    }

    /** The case labels. */
    override fun loadCaseDetail() {
        addDisposable(createApiService().fetchShareCaseLabelList()
            .compose<ShareCaseLabelListBean>(RxTransformers.withLoading(context))
            .subscribe({
                // Labels are read from labellist of the label-list endpoint; LabelPresenter reads
                // a different field from a different endpoint.
                if (it.status == 0) view.showLabels(it.labellist) else ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view)))
    }

}
