// Stand-in for the Kotlin Android Extensions accessors of layout activity_vip_upgrade.
package kotlinx.android.synthetic.main.activity_vip_upgrade

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.view.RichTextWebView

/**
 * A missing id throws here; the plugin's accessor would give null.
 */
val Activity.mRichTextWebView: RichTextWebView get() = findViewById(R.id.mRichTextWebView) as RichTextWebView
val Activity.tv_top_title: TextView get() = findViewById(R.id.tv_top_title) as TextView
val Activity.btnSubmit: View get() = findViewById(R.id.btnSubmit)
val Activity.ll_go_back: View get() = findViewById(R.id.ll_go_back)
