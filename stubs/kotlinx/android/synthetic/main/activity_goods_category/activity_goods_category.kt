// Stand-in for the kotlinx.android.synthetic accessors of layout activity_goods_category.
package kotlinx.android.synthetic.main.activity_goods_category

import com.cyrebex.selftestplatfrom.R

/**
 * Each read repeats findViewById, while kotlin-android-extensions accessors cache each found view
 * per activity after the first lookup.
 */
val android.app.Activity.et_search: android.widget.EditText get() = findViewById<android.view.View>(R.id.et_search) as android.widget.EditText
val android.app.Activity.tvTitle: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvTitle) as android.widget.TextView
val android.app.Activity.btn_search: android.view.View get() = findViewById<android.view.View>(R.id.btn_search) as android.view.View
val android.app.Activity.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<android.view.View>(R.id.mSmartRefreshLayout) as com.scwang.smartrefresh.layout.SmartRefreshLayout
val android.app.Activity.mFISort: com.cyrebex.selftestplatfrom.widget.FlowItemSpinner get() = findViewById<android.view.View>(R.id.mFISort) as com.cyrebex.selftestplatfrom.widget.FlowItemSpinner
val android.app.Activity.mFIFilter: com.cyrebex.selftestplatfrom.widget.FlowItemFilterSpinner get() = findViewById<android.view.View>(R.id.mFIFilter) as com.cyrebex.selftestplatfrom.widget.FlowItemFilterSpinner
val android.app.Activity.llBack: android.view.View get() = findViewById<android.view.View>(R.id.llBack) as android.view.View
val android.app.Activity.tvStore: android.view.View get() = findViewById<android.view.View>(R.id.tvStore) as android.view.View
val android.app.Activity.btnShoppingCart1: android.view.View get() = findViewById<android.view.View>(R.id.btnShoppingCart1) as android.view.View
val android.app.Activity.mWaterfallFlowView: com.cyrebex.selftestplatfrom.view.WaterfallFlowView get() = findViewById<android.view.View>(R.id.mWaterfallFlowView) as com.cyrebex.selftestplatfrom.view.WaterfallFlowView
