package com.cyrebex.selftestplatfrom.activity.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.CommentContract
import com.cyrebex.selftestplatfrom.activity.presenter.CommentPresenter
import com.cyrebex.selftestplatfrom.adapter.MyCommentAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.CommentBean
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.cyrebex.selftestplatfrom.util.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 我的评论: my comments, paged; 编辑 shows the check boxes and 删除 removes the checked comments.
 */
class MyCommentActivity : BasePresenterActivity<CommentContract.CommentView, CommentContract.CommentPresenterContract>(), CommentContract.CommentView {
    private val adapter = MyCommentAdapter()
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var tvDelete: TextView
    private var page = 1

    override fun createPresenter(): CommentContract.CommentPresenterContract = CommentPresenter()

    override fun setTopTitle(): String? = "我的评论"

    override fun isNormalTitle(): Boolean = true

    override fun getRightTitle(): String? = "编辑"

    override fun createContentView(): View = View.inflate(this, R.layout.activity_my_comment, null)

    override fun initView() {
        val recyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(recyclerView)
        EmptyViewHelper.showEmptyView(this, recyclerView, adapter)
        refreshLayout = findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout
        refreshLayout.setOnRefreshListener {
            page = 1
            presenter.fetchCommentPage(page)
        }
        refreshLayout.setOnLoadMoreListener { presenter.fetchCommentPage(++page) }
        tvDelete = findViewById(R.id.tvDelete) as TextView
        rightTextView.setThrottledClickListener(View.OnClickListener {
            val editing = tvDelete.visibility != View.VISIBLE
            tvDelete.visibility = if (editing) View.VISIBLE else View.GONE
            rightTextView.text = if (editing) "完成" else "编辑"
            adapter.data.forEach { it.isCancel = editing }
            adapter.notifyDataSetChanged()
        })
        tvDelete.setThrottledClickListener(View.OnClickListener {
            val ids = adapter.data.filter { it.isSelected }.joinToString(",") { it.id }
            if (ids.isEmpty()) ToastUtils.showToast("请选择要删除的评论") else presenter.updateComment(ids, true)
        })
        presenter.fetchCommentPage(page)
    }

    override fun showComments(comments: ArrayList<CommentBean>) {
        comments.forEach { it.isCancel = tvDelete.visibility == View.VISIBLE }
        if (page <= 1) {
            adapter.setNewData(comments)
            refreshLayout.finishRefresh()
        } else if (comments.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            adapter.addData(comments)
            refreshLayout.finishLoadMore(500)
        }
    }
}
