// Stand-in for the kotlinx.android.synthetic accessors of layout activity_case_share_detail.
package kotlinx.android.synthetic.main.activity_case_share_detail

import com.cyrebex.selftestplatfrom.R

/**
 * Each property here calls findViewById on every read, while the accessors that
 * kotlin-android-extensions generates keep a per-activity cache and find a view only once.
 */
val android.app.Activity.ll_go_back: android.view.View get() = findViewById<android.view.View>(R.id.ll_go_back) as android.view.View
val android.app.Activity.tv_top_title: android.widget.TextView get() = findViewById<android.view.View>(R.id.tv_top_title) as android.widget.TextView
val android.app.Activity.mTvTitle: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvTitle) as android.widget.TextView
val android.app.Activity.ivDocImg: android.widget.ImageView get() = findViewById<android.view.View>(R.id.ivDocImg) as android.widget.ImageView
val android.app.Activity.mTvDoctorName: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvDoctorName) as android.widget.TextView
val android.app.Activity.tvHosname: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvHosname) as android.widget.TextView
val android.app.Activity.mTvSmanquantity: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvSmanquantity) as android.widget.TextView
val android.app.Activity.mTvDoperateDate: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvDoperateDate) as android.widget.TextView
val android.app.Activity.llWebLay: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llWebLay) as android.view.ViewGroup
val android.app.Activity.cbWebView: android.widget.CheckBox get() = findViewById<android.view.View>(R.id.cbWebView) as android.widget.CheckBox
val android.app.Activity.tvAddHelp: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvAddHelp) as android.widget.TextView
val android.app.Activity.tvShare: android.view.View get() = findViewById<android.view.View>(R.id.tvShare) as android.view.View
val android.app.Activity.cases: android.view.View get() = findViewById<android.view.View>(R.id.cases) as android.view.View
val android.app.Activity.mCaseRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mCaseRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.comment: android.view.View get() = findViewById<android.view.View>(R.id.comment) as android.view.View
val android.app.Activity.mCommentRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mCommentRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.llCaseShareWrite: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llCaseShareWrite) as android.view.ViewGroup
val android.app.Activity.rlCaseShareWrite: android.view.View get() = findViewById<android.view.View>(R.id.rlCaseShareWrite) as android.view.View
val android.app.Activity.llSend: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llSend) as android.view.ViewGroup
val android.app.Activity.mEtSend: android.widget.EditText get() = findViewById<android.view.View>(R.id.mEtSend) as android.widget.EditText
val android.app.Activity.mTvSend: android.view.View get() = findViewById<android.view.View>(R.id.mTvSend) as android.view.View
/**
 * If the layout has no such id, the as cast throws on read, while the plugin's accessor hands back
 * null, which fails only where it is used.
 */
val android.app.Activity.panelRoot: cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout get() = findViewById<android.view.View>(R.id.panelRoot) as cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout
