// Stand-in for the Kotlin Android Extensions accessors of layout activity_select_vip_item.
package kotlinx.android.synthetic.main.activity_select_vip_item

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.CheckBox
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * Every read searches again, while plugin accessors cache found views.
 */
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView) as RecyclerView
val Activity.cbConfirm: CheckBox get() = findViewById(R.id.cbConfirm) as CheckBox
val Activity.tvVip: TextView get() = findViewById(R.id.tvVip) as TextView
val Activity.tvCount: TextView get() = findViewById(R.id.tvCount) as TextView
