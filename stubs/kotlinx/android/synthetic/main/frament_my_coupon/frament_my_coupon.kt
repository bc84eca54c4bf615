// Stand-in for the Kotlin Android Extensions accessors of layout frament_my_coupon.
package kotlinx.android.synthetic.main.frament_my_coupon

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.cyrebex.selftestplatfrom.R

/**
 * Throws while the fragment has no view; the plugin returns null.
 */
val Fragment.mCommonTabLayout: CommonTabLayout get() = view!!.findViewById(R.id.mCommonTabLayout) as CommonTabLayout
val Fragment.mSmartRefreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById(R.id.mRecyclerView) as RecyclerView
