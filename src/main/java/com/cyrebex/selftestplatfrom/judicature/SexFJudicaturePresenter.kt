/*
 * Fetches one page of problems through fetchSexFJudicature and passes bean.problems to a view
 * defined by SexJudicatureContract. The request is composed with
 * RxTransformers.withLoading(context), its disposable is handed to addDisposable, and stream
 * errors reach ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.judicature

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.contract.SexJudicatureContract
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class SexFJudicaturePresenter : DefaultPresenter<SexJudicatureContract.View>(), SexJudicatureContract.Presenter {
    override fun loadProblems(page: Int) {
        addDisposable(
            createApiService().fetchSexFJudicature(page)
                .compose(RxTransformers.withLoading(context))
                .subscribe(object : Consumer<SexFJudicatureBean> {
                    override fun accept(bean: SexFJudicatureBean) {
                        if (bean.status == 0) {
                            view.showProblems(bean.problems)
                        } else {
                            // Unlike the other presenters here, this toast never includes
                            // errorMsg: it always shows the prefix, the status and the fixed
                            // fallback text.
                            ToastUtils.showToast("错误码:" + bean.status + "  接口请求出错!")
                        }
                    }
                }, ActivityErrorObserver(view))
        )
    }
}
