/*
 * Loads one page of projects for an id by calling fetchFeatureAreas and passes the prolist of a
 * successful FeatureAreaBean to the view. Requests are composed with
 * RxTransformers.withLoading(context) and registered through addDisposable, and stream errors go
 * to ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.fragment.presenter

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.FeatureAreaBean
import com.cyrebex.selftestplatfrom.fragment.contract.ProjectsContract
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class ProjectsPresenter : DefaultPresenter<ProjectsContract.View>(), ProjectsContract.Presenter {
    override fun loadProjects(id: String, page: Int) {
        // The API call takes page first and id second, the reverse of loadProjects, so swapping
        // these arguments changes what is requested.
        addDisposable(
                createApiService().fetchFeatureAreas(page, id)
                        .compose(RxTransformers.withLoading(context))
                        .subscribe(object : Consumer<FeatureAreaBean> {
                            override fun accept(bean: FeatureAreaBean) {
                                if (bean.status == 0) {
                                    view.showProjects(bean.prolist)
                                } else {
                                    ToastUtils.showToast("错误码:" + bean.status + (bean.errorMsg ?: "  接口请求出错!"))
                                }
                            }
                        }, ActivityErrorObserver(view))
        )
    }
}
