/*
 * Declares a presenter that updates a comment by id with a boolean score and fetches comments by
 * page number, and a view that receives them.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.CommentBean

class CommentContract {
    interface CommentPresenterContract : Presenter<CommentView> {
        fun updateComment(id: String, score: Boolean)

        fun fetchCommentPage(page: Int)
    }

    interface CommentView : BaseView {
        fun showComments(comments: ArrayList<CommentBean>)
    }
}
