// Stand-in for the Kotlin Android Extensions accessors of layout item_reseration_dotor (View receiver).
package kotlinx.android.synthetic.main.item_reseration_dotor.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws at the cast; the plugin's accessor returns null.
 */
val View.iv_doctor_pic: ImageView get() = findViewById(R.id.iv_doctor_pic) as ImageView
val View.tvDoctorName: TextView get() = findViewById(R.id.tvDoctorName) as TextView
val View.tvHospitalName: TextView get() = findViewById(R.id.tvHospitalName) as TextView
val View.tvHospital: TextView get() = findViewById(R.id.tvHospital) as TextView
val View.tvTime: TextView get() = findViewById(R.id.tvTime) as TextView
val View.tvStatus: TextView get() = findViewById(R.id.tvStatus) as TextView
val View.btnReservation: View get() = findViewById(R.id.btnReservation)
