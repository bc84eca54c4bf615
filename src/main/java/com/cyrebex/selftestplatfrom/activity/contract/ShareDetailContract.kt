/*
 * Declares a presenter for one share's detail, covering loading, refreshing, submitting,
 * commenting and fetching a share image, and a view that receives the detail bean plus a callback
 * once a comment posts.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean

class ShareDetailContract {

    interface CaseShareDetailPresenter : Presenter<CaseShareDetailView> {

        fun loadShareDetail(id: String)

        fun submitShare(id: String?)

        fun postComment(comment: String)

        fun loadShareImage()

        fun refreshShareDetail(id: String)

    }

    interface CaseShareDetailView : BaseView {

        fun onCommentPosted()

        fun showShareDetail(shareDetail: CashShareDetailBean)

    }

}
