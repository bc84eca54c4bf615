/*
 * Requests the category list from the API service and hands it to the view when the response
 * status is 0. Any other status shows a toast with the code, and request errors go to
 * ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import com.cyrebex.selftestplatfrom.activity.view.contract.CategoryContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils

class CategoryPresenter : DefaultPresenter<CategoryContract.View>(), CategoryContract.Presenter {

    override fun loadCategories() {
        val dataProvider = createApiService()

        addDisposable(dataProvider
                .fetchCategories()
                .compose(RxTransformers.withLoading(context))
                .subscribe({ categoryBean ->

                    if (categoryBean.status == 0) {
                        // data must be an ArrayList at runtime for this cast to succeed.
                        view.showCategories(categoryBean.data as ArrayList<BaseCategoryBean>)
                    }else{
                        ToastUtils.showToast("错误码:${categoryBean.status}  接口请求出错!")
                    }

                }, ActivityErrorObserver( view)))
    }
}
