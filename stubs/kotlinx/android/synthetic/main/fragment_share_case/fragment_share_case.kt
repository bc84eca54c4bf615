// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_share_case.
package kotlinx.android.synthetic.main.fragment_share_case

import com.cyrebex.selftestplatfrom.R

/**
 * Throws without a fragment view; the plugin returns null.
 */
val android.support.v4.app.Fragment.mSmartRefreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = view!!.findViewById<android.view.View>(R.id.mSmartRefreshLayout) as com.scwang.smartrefresh.layout.SmartRefreshLayout
val android.support.v4.app.Fragment.mRecyclerView: android.support.v7.widget.RecyclerView get() = view!!.findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
