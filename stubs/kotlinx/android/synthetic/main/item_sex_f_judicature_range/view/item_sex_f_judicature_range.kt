// Stand-in for the kotlinx.android.synthetic view accessors of layout item_sex_f_judicature_range.
package kotlinx.android.synthetic.main.item_sex_f_judicature_range.view

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws here; the plugin returns null.
 */
val android.view.View.mTvTitle: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvTitle) as android.widget.TextView
val android.view.View.lin: android.view.View get() = findViewById<android.view.View>(R.id.lin) as android.view.View
val android.view.View.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
