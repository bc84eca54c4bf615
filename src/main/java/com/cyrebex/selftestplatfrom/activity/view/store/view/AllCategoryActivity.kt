/*
 * Shows the categories from CategoryPresenter in a vertical list, each row holding its own
 * wrapping grid of sub-categories. The row adapter builds a fresh TowCategoryAdapter and
 * FlexboxLayoutManager every time a row is bound, so no sub-list state is shared between rows. A
 * sub-category tap starts GoodsCategoryActivity with the ids of both the parent category and the
 * sub-category.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.contract.CategoryContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.CategoryPresenter
import com.cyrebex.selftestplatfrom.adapter.TowCategoryAdapter
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.google.android.flexbox.FlexboxLayoutManager

/** 全部分类: every category with its sub-categories; a sub-category opens its goods. */
class AllCategoryActivity : BasePresenterActivity<CategoryContract.View, CategoryContract.Presenter>(), CategoryContract.View {
    private lateinit var recyclerView: RecyclerView
    private val categoryAdapter = object : BaseQuickAdapter<BaseCategoryBean, BaseViewHolder>(R.layout.item_all_category, null) {
        override fun convert(helper: BaseViewHolder, item: BaseCategoryBean) {
            helper.setText(R.id.tvName, item.name)
            val subAdapter = TowCategoryAdapter()
            val subList = helper.getView<RecyclerView>(R.id.mRecyclerView)
            subList.layoutManager = FlexboxLayoutManager(mContext)
            subAdapter.bindToRecyclerView(subList)
            subAdapter.setNewData(item.list)
            // This is the child-click listener, so it fires for the child views the sub-adapter
            // registers for clicks, not for a plain tap on the item.
            subAdapter.setOnItemChildClickListener { _, _, position ->
                val sub = subAdapter.data[position]
                // The parent id goes in classIntentId and the sub-category id in classIntentTwoId;
                // the title is the sub-category name and type is always "One" from this page.
                startActivity(Intent(this@AllCategoryActivity, GoodsCategoryActivity::class.java)
                        .putExtra("className", sub.name)
                        .putExtra("classIntentId", item.id)
                        .putExtra("classIntentTwoId", sub.id)
                        .putExtra("type", "One"))
            }
        }
    }

    override fun createPresenter(): CategoryContract.Presenter = CategoryPresenter()

    override fun createContentView(): View {
        // The list is the whole content view, so recyclerView is set here before initView reads
        // it.
        recyclerView = RecyclerView(this)
        return recyclerView
    }

    override fun setTopTitle(): String? = "全部分类"

    override fun isNormalTitle(): Boolean = true

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        categoryAdapter.bindToRecyclerView(recyclerView)
        presenter.loadCategories()
    }

    override fun showCategories(categories: ArrayList<BaseCategoryBean>) = categoryAdapter.setNewData(categories)
}
