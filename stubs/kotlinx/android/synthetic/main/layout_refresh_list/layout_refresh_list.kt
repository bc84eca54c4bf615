// Stand-in for the kotlinx.android.synthetic accessors of layout layout_refresh_list.
package kotlinx.android.synthetic.main.layout_refresh_list

import com.cyrebex.selftestplatfrom.R

/**
 * Missing ids throw here; the plugin returns null.
 */
val android.app.Activity.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<android.view.View>(R.id.mSmartRefreshLayout) as com.scwang.smartrefresh.layout.SmartRefreshLayout
val android.app.Activity.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
