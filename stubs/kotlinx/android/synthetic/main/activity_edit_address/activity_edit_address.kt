// Stand-in for the kotlinx.android.synthetic accessors of layout activity_edit_address.
package kotlinx.android.synthetic.main.activity_edit_address

import com.cyrebex.selftestplatfrom.R

/**
 * Every read searches the layout again, while plugin accessors cache found views.
 */
val android.app.Activity.etUserName: android.widget.EditText get() = findViewById<android.view.View>(R.id.etUserName) as android.widget.EditText
val android.app.Activity.etUserPhone: android.widget.EditText get() = findViewById<android.view.View>(R.id.etUserPhone) as android.widget.EditText
val android.app.Activity.tvArea: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvArea) as android.widget.TextView
val android.app.Activity.etAddress: android.widget.EditText get() = findViewById<android.view.View>(R.id.etAddress) as android.widget.EditText
val android.app.Activity.tvSave: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvSave) as android.widget.TextView
