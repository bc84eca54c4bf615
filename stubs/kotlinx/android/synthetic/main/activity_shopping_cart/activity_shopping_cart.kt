// Stand-in for the kotlinx.android.synthetic accessors of layout activity_shopping_cart.
package kotlinx.android.synthetic.main.activity_shopping_cart

import com.cyrebex.selftestplatfrom.R

/**
 * Each read repeats findViewById, while kotlin-android-extensions accessors cache each view per
 * activity after the first lookup.
 */
val android.app.Activity.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.rlManage: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlManage) as android.view.ViewGroup
val android.app.Activity.cbAll: android.widget.CheckBox get() = findViewById<android.view.View>(R.id.cbAll) as android.widget.CheckBox
val android.app.Activity.tvOrderPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderPrice) as android.widget.TextView
val android.app.Activity.tvDiscountPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvDiscountPrice) as android.widget.TextView
val android.app.Activity.tvFreight: android.view.View get() = findViewById<android.view.View>(R.id.tvFreight) as android.view.View
val android.app.Activity.btnSettlement: android.widget.TextView get() = findViewById<android.view.View>(R.id.btnSettlement) as android.widget.TextView
val android.app.Activity.llDelete: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llDelete) as android.view.ViewGroup
val android.app.Activity.btnDelete: android.view.View get() = findViewById<android.view.View>(R.id.btnDelete) as android.view.View
