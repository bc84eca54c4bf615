// Stand-in for the kotlinx.android.synthetic accessors of layout activity_sex_f_judicature.
package kotlinx.android.synthetic.main.activity_sex_f_judicature

import com.cyrebex.selftestplatfrom.R

/**
 * Each read repeats findViewById, while the plugin's generated accessors cache views per activity.
 */
val android.app.Activity.mSexFRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mSexFRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.mCommonIssueRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mCommonIssueRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.mOnlineVideoRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mOnlineVideoRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.mHotCaseRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mHotCaseRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.mNewsRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mNewsRecyclerView) as android.support.v7.widget.RecyclerView
