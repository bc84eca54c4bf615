// Stand-in for the kotlinx.android.synthetic accessors of layout activity_test.
package kotlinx.android.synthetic.main.activity_test

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws at this cast; the plugin's accessor gives null.
 */
val android.app.Activity.mScrollView: android.support.v4.widget.NestedScrollView get() = findViewById<android.view.View>(R.id.mScrollView) as android.support.v4.widget.NestedScrollView
val android.app.Activity.mCheckBox: android.widget.CheckBox get() = findViewById<android.view.View>(R.id.mCheckBox) as android.widget.CheckBox
val android.app.Activity.llLay: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llLay) as android.view.ViewGroup
val android.app.Activity.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
