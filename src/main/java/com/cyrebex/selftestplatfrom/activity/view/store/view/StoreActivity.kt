/*
 * Shows a store home screen with two image banners, a category grid, a paged goods list, a search
 * box and a cart button with a badge. A refresh asks the presenter for page 0, each load-more asks
 * for the next page, and the presenter answers through showHome, which rebuilds banners and
 * categories and merges the goods according to pageIndex. onResume also calls loadHome, and the
 * presenter reports the cart count through showShopping. Category taps, searches and banner taps
 * all open other activities, with their parameters passed as Intent extras.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.LoginActivity
import com.cyrebex.selftestplatfrom.activity.view.contract.HomeContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.StoreHomePresenter
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity
import com.cyrebex.selftestplatfrom.activity.webview.WebViewActivity
import com.cyrebex.selftestplatfrom.adapter.GoodsCategoryAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.BannerBean
import com.cyrebex.selftestplatfrom.bean.CategoryBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.activity_store.*
import q.rorbin.badgeview.QBadgeView

/**
 * Acts as the view for HomeContract, and also handles refresh and load-more for
 * mSmartRefreshLayout.
 */
class StoreActivity : BasePresenterActivity<HomeContract.View, HomeContract.Presenter>(), HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    override fun createPresenter(): HomeContract.Presenter = StoreHomePresenter()

    override fun getDefaultTitle(): String? = "商城"

    override fun hasTitleBar(): Boolean = true

    /**
     * Runs on each return to the screen, so the home data and cart badge reload even though
     * initView already asked for page 0.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadHome()
    }

    /**
     * Set in initPageViews, so showShopping must not run before initView.
     */
    lateinit var badgeView: QBadgeView
    override fun showShopping(shopping: ShoppingBean) {
        badgeView.setBadgeNumber(shopping.goodsCount)
    }

    /**
     * The order matters: onRefresh calls loadPage, and showHome uses categoryAdapter and the
     * refresh layout listeners, so both are set up first.
     */
    override fun initView() {
        initPageViews()
        initListeners()
        onRefresh(mSmartRefreshLayout)
    }

    private fun initPageViews() {
        badgeView = QBadgeView(this)
        badgeView.bindTarget(btnShoppingCart1)
        badgeView.setShowShadow(false)
        badgeView.setGravityOffset(5F, 0F, true).setBadgeTextSize(10F, true)
        categoryAdapter = GoodsCategoryAdapter()
        categoryAdapter.bindToRecyclerView(mCategoryRV)
        categoryAdapter.openLoadAnimation()
        categoryAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Reads the tapped category from the adapter's current data, which showHome
                // replaces on each load.
                val bean = categoryAdapter.data[position]
                // The entry at position 7 leads to the full category list
                if (position == 7) {
                    startActivity(Intent(this@StoreActivity, AllCategoryActivity::class.java))
                } else {
                    startActivity(Intent(this@StoreActivity, GoodsCategoryActivity::class.java)
                            .putExtra("className", bean.name)
                            .putExtra("classIntentId", bean.id)
                            .putExtra("type", "One"))
                }
            }
        })
        mSmartRefreshLayout.setOnRefreshListener(this)
        mSmartRefreshLayout.setOnLoadMoreListener(this)

    }

    lateinit var categoryAdapter: GoodsCategoryAdapter
    /**
     * Holds the page last requested. Zero means a refresh, where the list is replaced; any higher
     * value means an append.
     */
    var pageIndex = 0
    var goodsList: ArrayList<GoodsBean> = arrayListOf()
    /**
     * Increments before the request. For example, after pages 0 and 1 the next scroll asks for
     * page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        presenter.loadPage(pageIndex)
    }

    /**
     * Clears the search text and goes back to page 0, so the next showHome replaces goodsList
     * instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        et_search.setText("")
        pageIndex = 0
        presenter.loadPage(pageIndex)
    }

    private fun initListeners() {
        // With no stored token the user is sent to login instead of the cart.
        btnShoppingCart1.setThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.isEmpty(SpUtils.getToken())) {
                    startActivity(Intent(App.getAppContext(), LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@StoreActivity, ShoppingCartActivity::class.java))
                }
            }
        })
        // The trimmed text must not be empty. Whitespace-only input shows a toast and starts no
        // search.
        btn_search.setThrottledClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val search = et_search.text.toString().trim()
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.showToast("请输入您想要搜索的内容")
                    return
                }
                startSearch(search)
            }
        })
        // Returns true for the search action, even when the text is empty, so that key press goes
        // no further. Other actions return false and keep their default behaviour.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val search = et_search.text.toString().trim()
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.showToast("请输入您想要搜索的内容")
                        return true
                    }
                    startSearch(search)
                    return true
                }
                return false
            }

        })
    }

    /**
     * Opens the goods list with type "All", using the query both as its title and as its search
     * term. The box is cleared afterwards so the text is gone when the user comes back.
     */
    fun startSearch(search: String) {
        startActivity(Intent(this, GoodsCategoryActivity::class.java)
                .putExtra("className", search)
                .putExtra("search", search)
                .putExtra("goodsType", "")
                .putExtra("type", "All"))
        et_search.setText("")
    }

    override fun createContentView(): View = View.inflate(App.getAppContext(), R.layout.activity_store, null)
    /**
     * Called for the first page and for each later page. Banners and categories are rebuilt every
     * time, while the goods are merged according to pageIndex.
     */
    override fun showHome(mBannerBean: ArrayList<BannerBean>, mCategoryBean: ArrayList<CategoryBean>, mBannerFreeBean: ArrayList<BannerBean>, mGoods: ArrayList<GoodsBean>) {
        if (mBannerBean.size > 0) {
            initBanner(mBannerBean, bannerStore, true)
        } else {
            bannerStore.visibility = View.GONE
        }
        // More than six categories gives a 4-column grid with 12dp side padding; otherwise it is 3
        // columns with 8dp. For example, 8 categories fill two rows of four, so position 7 is the
        // last cell.
        if (mCategoryBean.size > 6) {
            mCategoryRV.setPadding(DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f))
        } else {
            mCategoryRV.setPadding(DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(12f))
        }
        mCategoryRV.layoutManager = GridLayoutManager(this, if (mCategoryBean.size > 6) 4 else 3)
        categoryAdapter.setNewData(mCategoryBean)

        if (mBannerFreeBean.size > 0) {
            initBanner(mBannerFreeBean, bannerFree, false)
        } else {
            bannerFree.visibility = View.GONE
        }
        // A load-more appends to the existing list and closes the footer after a 500 ms delay.
        if (pageIndex > 0) {
            goodsList.addAll(mGoods)
            mSmartRefreshLayout.finishLoadMore(500)
        } else {
            // A refresh adopts the presenter's list itself, so later pages are added into that
            // same object.
            goodsList = mGoods
            mSmartRefreshLayout.finishRefresh()
        }
        // The full accumulated list is passed on every call, not only the new page.
        mWaterfallFlowView.setGoodsList(goodsList,true)
    }

    /**
     * Only the main banner (isOnSelectClick true) sends taps to each item's own target. The other
     * banner sends every tap to the same category screen.
     */
    private fun initBanner(list: ArrayList<BannerBean>, mBanner: Banner, isOnSelectClick: Boolean) {
        val list1 = arrayListOf<String>()
        // The image URLs keep the order of list, so the position of a click indexes straight back
        // into list. Slides change every 4000 ms.
        for (item in list) {
            list1.add(item.imgAddress)
        }
        mBanner.setBannerStyle(1)
                .setImageLoader(GlideUtils2.RoundedImageLoader(0))
                .setImages(list1)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .setOnBannerListener(object : OnBannerListener {
                    override fun OnBannerClick(position: Int) {
                        // Banners without item clicks open the free goods category
                        if (!isOnSelectClick) {
                            val intent = Intent(App.getAppContext(), GoodsCategoryActivity::class.java)
                            intent.putExtra("className", "免费专区")
                            intent.putExtra("type", "All")
                            startActivity(intent)
                            return
                        }
                        // All three fields come from the tapped item and decide where the tap
                        // leads.
                        val url = list[position].url
                        val title = list[position].title
                        val richText = list[position].richText
                        // A non-empty url takes precedence and opens in the web view with in_type
                        // 1.
                        if (!TextUtils.isEmpty(url)) {
                            val intent = Intent(this@StoreActivity, WebViewActivity::class.java)
                            intent.putExtra("in_type", 1)
                            intent.putExtra("className", title)
                            intent.putExtra("home_herf", url)
                            startActivity(intent)
                        } else {
                            // Without a url, the rich-text page needs both a title and a body. If
                            // either one is empty, the tap does nothing.
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(richText)) {
                                val intent = Intent(this@StoreActivity, RichTextWebActivity::class.java)
                                intent.putExtra("in_type", 5)
                                intent.putExtra("home_content", richText)
                                intent.putExtra("home_banner_title", title)
                                startActivity(intent)
                            }
                        }
                    }

                })
                .start()
    }


}
