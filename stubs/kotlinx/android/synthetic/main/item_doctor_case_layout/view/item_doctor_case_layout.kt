// Stand-in for the Kotlin Android Extensions accessors of layout item_doctor_case_layout (View receiver).
package kotlinx.android.synthetic.main.item_doctor_case_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws here; the plugin's accessor returns null.
 */
val View.ivHospitalImg: ImageView get() = findViewById(R.id.ivHospitalImg) as ImageView
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle) as TextView
val View.tvSmanquantity: TextView get() = findViewById(R.id.tvSmanquantity) as TextView
val View.tvDoperatedate: TextView get() = findViewById(R.id.tvDoperatedate) as TextView
val View.line1: View get() = findViewById(R.id.line1)
