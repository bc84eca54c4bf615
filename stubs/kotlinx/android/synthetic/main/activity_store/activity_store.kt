// Stand-in for the kotlinx.android.synthetic accessors of layout activity_store.
package kotlinx.android.synthetic.main.activity_store

import com.cyrebex.selftestplatfrom.R

/**
 * Each read repeats findViewById, while kotlin-android-extensions accessors cache each view per
 * activity after its first lookup.
 */
val android.app.Activity.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<android.view.View>(R.id.mSmartRefreshLayout) as com.scwang.smartrefresh.layout.SmartRefreshLayout
val android.app.Activity.btnShoppingCart1: android.view.View get() = findViewById<android.view.View>(R.id.btnShoppingCart1) as android.view.View
val android.app.Activity.mCategoryRV: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mCategoryRV) as android.support.v7.widget.RecyclerView
val android.app.Activity.et_search: android.widget.EditText get() = findViewById<android.view.View>(R.id.et_search) as android.widget.EditText
val android.app.Activity.btn_search: android.view.View get() = findViewById<android.view.View>(R.id.btn_search) as android.view.View
val android.app.Activity.bannerStore: com.youth.banner.Banner get() = findViewById<android.view.View>(R.id.bannerStore) as com.youth.banner.Banner
val android.app.Activity.bannerFree: com.youth.banner.Banner get() = findViewById<android.view.View>(R.id.bannerFree) as com.youth.banner.Banner
val android.app.Activity.mWaterfallFlowView: com.cyrebex.selftestplatfrom.view.WaterfallFlowView get() = findViewById<android.view.View>(R.id.mWaterfallFlowView) as com.cyrebex.selftestplatfrom.view.WaterfallFlowView
