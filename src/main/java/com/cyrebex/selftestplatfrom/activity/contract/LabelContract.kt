/*
 * Declares a presenter that loads labels with no arguments and a view that receives a list of
 * label beans; LabelPresenter implements this pair.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean

class LabelContract {
    interface FeatureAreaPresenterContract : Presenter<FeatureAreaViewContract> {
        fun loadLabels()
    }

    interface FeatureAreaViewContract : BaseView {
        fun showLabels(labels: List<ShareCaseLabelListBean.LabellistBean>)
    }
}
