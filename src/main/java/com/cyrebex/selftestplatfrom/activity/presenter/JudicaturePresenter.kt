/*
 * Drives a screen that sends an id through addArticleViewCount and then passes the same id back to
 * the view. It also loads problems, videos, cases and news from a single response and gives each
 * list to its own view method. Both calls use the loading transformer, register through
 * addDisposable and route stream errors to ActivityErrorObserver. A non-zero status shows a toast
 * with only the status code.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.HomeContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class JudicaturePresenter : DefaultPresenter<HomeContract.JudicatureView>(), HomeContract.JudicatureContract {
    override fun loadHome(id: String) {
        addDisposable(createApiService().addArticleViewCount(id)
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    if (it.status == 0) {
                        // The view gets the id that was passed in, not data from the response.
                        view.showMessage(id)
                    } else {
                        ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

    override fun loadHomeData() {
        addDisposable(createApiService().fetchSexFJudicatureList()
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    if (it.status == 0) {
                        // Each cast needs a non-null ArrayList. Otherwise it throws inside the
                        // consumer, RxJava passes the exception to ActivityErrorObserver, and the
                        // lists shown before the failing cast stay on screen.
                        view.showProblems(it.porblems as ArrayList<SexFJudicatureBean.PorblemsBean>)
                        view.showVideos(it.vedios as ArrayList<HomeTotalBean.HomeBeanBean.Mp4listBean>)
                        view.showCases(it.cases as ArrayList<SexFJudicatureBean.CasesBean>)
                        view.showArticles(it.news as ArrayList<HomeTotalBean.HomeBeanBean.ArticlelistBean>)
                    } else {
                        // Unlike CommentPresenter, this toast ignores errorMsg and shows only the
                        // status code with fixed text.
                        ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

}
