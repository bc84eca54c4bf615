/*
 * Requests the share-case labels once and hands the response's speciallist to the view on status
 * 0. Any other status becomes a toast, and stream failures go to ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.LabelContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils

class LabelPresenter :
    DefaultPresenter<LabelContract.FeatureAreaViewContract>(),
    LabelContract.FeatureAreaPresenterContract {
    override fun loadLabels() {
        val dataProvider = createApiService()
        addDisposable(dataProvider.fetchShareCaseLabels()
                .compose<ShareCaseLabelListBean>(RxTransformers.withLoading(context))
                .subscribe({
                    if (it.status == 0) {
                        // The view receives speciallist rather than labellist, even though both
                        // fields sit on ShareCaseLabelListBean.
                        view.showLabels(it.speciallist)
                    } else {
                        // The status code is always shown; a non-null errorMsg replaces the fixed
                        // fallback text after it.
                        val errorMsg = "错误码:${it.status}" + (if (it.errorMsg == null) "  接口请求出错!" else it.errorMsg)
                        ToastUtils.showToast(errorMsg)
                    }
                }, ActivityErrorObserver(view)))

    }
}
