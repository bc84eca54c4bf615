// Stand-in for the Kotlin Android Extensions accessors of layout fragment_my_reseration_doctor.
package kotlinx.android.synthetic.main.fragment_my_reseration_doctor

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.cyrebex.selftestplatfrom.R
import com.flyco.tablayout.CommonTabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Throws while the fragment has no view; the plugin gives null.
 */
val Fragment.mCommonTabLayout: CommonTabLayout get() = view!!.findViewById(R.id.mCommonTabLayout) as CommonTabLayout
val Fragment.mSmartRefreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout
val Fragment.mRecyclerView: RecyclerView get() = view!!.findViewById(R.id.mRecyclerView) as RecyclerView
