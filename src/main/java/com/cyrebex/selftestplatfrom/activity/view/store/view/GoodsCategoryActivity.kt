/*
 * Shows a paged, searchable goods list for one category, with a sort spinner, a category filter
 * and a cart badge. initData reads the launch intent into mode and query fields, wires the views,
 * then asks the presenter for page 0. Every reload passes the current search, sortType, typeId and
 * commoditytype to presenter.loadStore. The presenter answers through showStoreGoods, which
 * replaces or appends the list depending on pageSize and rebuilds the filter options from the
 * returned categories. The mode field mType decides whether the filter is single or multi choice,
 * and both filter picks and incoming results change it.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.LoginActivity
import com.cyrebex.selftestplatfrom.activity.view.contract.GoodsContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.StorePresenter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean
import com.cyrebex.selftestplatfrom.bean.SpinnerConditionBean
import com.cyrebex.selftestplatfrom.util.SpUtils

import kotlinx.android.synthetic.main.activity_goods_category.*
import q.rorbin.badgeview.QBadgeView

class GoodsCategoryActivity : BasePresenterActivity<GoodsContract.View, GoodsContract.Presenter>(), GoodsContract.View, OnRefreshListener, OnLoadMoreListener {

    private lateinit var mSortCondition: ArrayList<SpinnerConditionBean>
    private lateinit var mFilterCondition: ArrayList<SpinnerConditionBean>
    /**
     * Set only from the "type" extra in initData; any value other than the three matched strings
     * leaves it unassigned.
     */
    lateinit var mType: Type
    lateinit var qBadgeView: QBadgeView
    var pageSize = 0
    var search = ""
    var sortType = ""
    /**
     * Parent category id; it becomes typeId again when a second-level filter selection is cleared.
     */
    var typeId_1 = ""
    var typeId = ""
    var typeName = ""
    var commoditytype = "1"
    var goodsList = ArrayList<GoodsBean>()

    override fun initData() {
        when (intent.getStringExtra("type")) {
            "One" -> mType = Type.ONE
            "All" -> mType = Type.ALL
            "Two" -> mType = Type.TWO
        }
        // initTitle must run before initRecyclerView so that a "goodsType" extra can clear the
        // commoditytype that initTitle derived from the title, and getGoodsList runs last so the
        // first request sees the final typeId and search.
        initTitle()
        initSpinner()
        initRecyclerView()
        getGoodsList()
    }

    private fun initRecyclerView() {
        //分类id
        if (intent.hasExtra("classIntentId")) {
            typeId = intent.getStringExtra("classIntentId")
            // A first-level screen launched with a category id switches to second-level mode and
            // keeps that id in typeId_1 as the fallback.
            if (mType == Type.ONE) {
                typeId_1 = typeId
                mType = Type.TWO
            }
        }
        //其它分类id
        if (intent.hasExtra("classIntentTwoId")) {
            if (TextUtils.isEmpty(intent.getStringExtra("classIntentTwoId")) == false) {
                typeId = intent.getStringExtra("classIntentTwoId")
            }
        }
        //搜索内容
        if (intent.hasExtra("search")) {
            search = intent.getStringExtra("search")
            et_search.setText(intent.getStringExtra("search"))
            if (mType == Type.ALL) {
                tvTitle.setText("商品搜索")
            }
        }
        if (intent.hasExtra("goodsType")) {
            commoditytype = ""
        }

        btn_search.setOnClickListener {
            setSearch()
        }
        //键盘事件
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                setSearch()
            }
            false
        }

        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)

    }

    private fun initSpinner() {
        mSortCondition = ArrayList()
        // The list order is the contract with the listener below: index 0 sends an empty sortType
        // and indexes 1 to 3 send "1" to "3".
        mSortCondition.add(SpinnerConditionBean("智能排序").apply { isSelected = true })
        mSortCondition.add(SpinnerConditionBean("销量最多"))
        mSortCondition.add(SpinnerConditionBean("价格最高"))
        mSortCondition.add(SpinnerConditionBean("价格最低"))

        mFISort.setConditions(mSortCondition)
        mFISort.setOnSelectionChangeListener { spinner, list ->
            sortType = ""
            // A null list is treated as a reset and reloads through onRefresh, which also clears
            // the search text.
            if (list == null) {
                onRefresh(mSmartRefreshLayout)
            } else {
                for ((i, condition) in list.withIndex()) {
                    if (condition.isSelected) {
                        spinner.setSelection(condition.condition)
                        when (i) {
                            0 -> {
                                sortType = ""
                            }
                            1 -> {
                                sortType = "1"
                            }
                            2 -> {
                                sortType = "2"
                            }
                            3 -> {
                                sortType = "3"
                            }
                        }
                        // Only the first selected entry is used, then the loop stops.
                        getGoodsList()
                        break
                    }
                }
            }
        }

        mFilterCondition = ArrayList()
        mFIFilter.setOnSelectionChangeListener { spinner, list, dialogEnable ->
            typeId = ""
            typeName = ""
            if (list == null) {
                mFIFilter.setIsCheckCbBg(false)
            } else {
                spinner.setSelection("筛选")
                //                如果是一级分类，typeId取的是上个页面的
                //                如果是二级分类，typeId取的是二级分类id
                for (condition in list) {
                    if (condition.isSelected) {
                        if (mType == Type.TWO) {
                            // In multi-choice mode the ids are joined with a trailing comma;
                            // picking 5 and 7 gives "5,7,", which the TWO branch below trims to
                            // "5,7".
                            typeId += condition.id + ","
                        } else {
                            typeId = condition.id
                            typeName = condition.condition
                        }
                    }
                }
                when (mType) {
                    Type.ONE -> {
                        // With no pick, the first-level screen falls back to the intent's category
                        // id. Otherwise, when a "goodsType" extra is present, a named pick becomes
                        // the title and parent id, and the screen moves to second-level mode
                        // unless that title is the one checked below.
                        if (typeId == "" && intent.hasExtra("classIntentId")) {
                            typeId = intent.getStringExtra("classIntentId")
                        } else {
                            if (intent.hasExtra("goodsType")) {
                                if (typeName != "") {
                                    tvTitle.setText(typeName)
                                    typeId_1 = typeId
                                    if (tvTitle.getText() != "免费专区") {
                                        mType = Type.TWO
                                    }
                                }
                            }
                        }
                    }
                    Type.TWO -> {
                        // An empty second-level pick restores the parent id instead of sending no
                        // category.
                        if (typeId == "") {
                            typeId = typeId_1
                        } else {
                            typeId = typeId.substring(0, typeId.length - 1)
                        }
                    }
                    else -> {
                    }
                }
                setUpdateFIFilterSelect()
                getGoodsList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.loadShopping()
    }

    private fun initTitle() {
        tvTitle.setText(intent.getStringExtra("className"))
        setThrottledClickListener(llBack) {
            finish()
        }

        // The same title check decides both whether the store button shows and whether
        // commoditytype is "2" or empty.
        tvStore.setVisibility(if (tvTitle.text.toString().trim() == "免费专区") View.VISIBLE else View.GONE)

        if (tvTitle.text.toString().trim() == "免费专区") {
            commoditytype = "2"
        } else {
            commoditytype = ""
        }

        setThrottledClickListener(tvStore) {
            startActivity(Intent(this, StoreActivity::class.java))
        }

        qBadgeView = QBadgeView(this)
        qBadgeView.setShowShadow(false)
        qBadgeView.bindTarget(btnShoppingCart1)
        qBadgeView.setGravityOffset(5F, 0F, true).setBadgeTextSize(10F, true)

        setThrottledClickListener(btnShoppingCart1) {
            // Without a stored token the cart button opens the login screen instead of the cart.
            if (TextUtils.isEmpty(SpUtils.getToken())) {
                startActivity(Intent(App.getAppContext(), LoginActivity::class.java))
            } else {
                startActivity(Intent(this, ShoppingCartActivity::class.java))
            }
        }

    }

    fun getGoodsList() {
        // getGoodsList, setSearch and onRefresh all reset pageSize to 0, so showStoreGoods
        // replaces the list rather than appending to it.
        pageSize = 0
        presenter.loadStore(search, sortType, typeId, commoditytype, 0)
    }

    private fun setSearch() {
        search = et_search.text.toString().trim()
        pageSize = 0
        presenter.loadStore(search, sortType, typeId, commoditytype, 0)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        et_search.setText("")
        search = ""
        pageSize = 0
        presenter.loadStore(search, sortType, typeId, commoditytype, 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageSize is raised before the request, so showStoreGoods sees a value above 0 and
        // appends; the first load-more requests page 1.
        pageSize++
        presenter.loadStore(search, sortType, typeId, commoditytype, pageSize)
    }

    override fun showStoreGoods(list: ArrayList<GoodsBean>, listCategory: List<BaseCategoryBean>) {
        // Page 0 replaces the list and ends the pull-to-refresh; later pages append and end
        // load-more after a 500 ms delay.
        if (pageSize > 0) {
            goodsList.addAll(list)
            mSmartRefreshLayout.finishLoadMore(500)
        } else {
            goodsList = list
            mSmartRefreshLayout.finishRefresh()
        }
        mWaterfallFlowView.setData(goodsList, tvTitle.text.trim() != "免费专区")
        mFilterCondition.clear()
        // Any mode other than TWO is turned into ONE here, so ALL lasts only until the first
        // result arrives.
        if (mType != Type.TWO) {
            mFIFilter.isMultiChoice = false
            mType = Type.ONE
        } else {
            mFIFilter.isMultiChoice = true
        }
        for (category in listCategory) {
            // A comma in typeId means several categories are selected, and each category is
            // checked against every id. Otherwise only an exact match is selected, and that match
            // is also added to mFIFilter.selectedConditions.
            if (typeId.contains(",")) {
                val typeIds = typeId.split(",")
                var isSelected = false
                for (type in typeIds) {
                    if (category.id == type)
                        isSelected = true
                }
                val condition = SpinnerConditionBean(category.name, category.id, isSelected)
                mFilterCondition.add(condition)
            } else {
                val condition = SpinnerConditionBean(category.name, category.id, category.id == typeId)
                if (condition.isSelected) {
                    mFIFilter.selectedConditions.add(condition)
                }
                mFilterCondition.add(condition)

            }
        }

        mFIFilter.setConditions(mFilterCondition)

        setUpdateFIFilterSelect()
    }

    override fun showShopping(shopping: ShoppingBean) {
        qBadgeView.setBadgeNumber(shopping.goodsCount)
    }

    /**
     * Turns the filter's checkbox background on when any condition is selected and off otherwise;
     * with an empty condition list it is left unchanged.
     */
    fun setUpdateFIFilterSelect() {
        if (mFilterCondition.size > 0) {
            var isSelect = false
            for (condition in mFilterCondition) {
                if (condition.isSelected) {
                    isSelect = true
                }
            }
            mFIFilter.setIsCheckCbBg(isSelect)
        }
    }

    enum class Type {
        ALL,
        ONE,
        TWO
    }

    /**
     * Supplies the presenter whose loadStore and loadShopping calls feed showStoreGoods and
     * showShopping.
     */
    override fun initPresenter(): GoodsContract.Presenter = StorePresenter()

    override fun createContentView(): View = View.inflate(App.getAppContext(), R.layout.activity_goods_category, null)


}
