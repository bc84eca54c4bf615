// Synthetic accessors of fragment_feature_area, as kotlin-android-extensions would generate them (null before the view exists).
package kotlinx.android.synthetic.main.fragment_feature_area

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import com.cyrebex.selftestplatfrom.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.youth.banner.Banner

/**
 * Finds the view on each access; the plugin caches per fragment until onDestroyView.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.v(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.mSmartRefreshLayout: SmartRefreshLayout get() = v(R.id.mSmartRefreshLayout)
val Fragment.mBanner: Banner get() = v(R.id.mBanner)
val Fragment.tvWebHint: View get() = v(R.id.tvWebHint)
val Fragment.llWebLay: LinearLayout get() = v(R.id.llWebLay)
val Fragment.mRecyclerView: RecyclerView get() = v(R.id.mRecyclerView)
