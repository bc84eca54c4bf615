/*
 * Shows small modal prompts through one shared manager obtained from getInstance. Each show method
 * first discards any cached dialog and builds a fresh CommonDialog with a layout and button
 * handlers. It stores the dialog in the shared field, shows it, and only then writes the texts
 * into its views. Button handlers read that field when clicked rather than holding the built
 * dialog, and dismiss through it. Confirm buttons run the caller's lambda before closing; cancel
 * buttons only close.
 */
package com.cyrebex.selftestplatfrom.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.view.CommonDialog
import com.cyrebex.selftestplatfrom.view.RichTextWebView
import android.view.View

/**
 * One cached CommonDialog is shared by every show method; each show method replaces it with a new
 * one for its own layout, activity and click callbacks, and dismiss() clears it.
 */
class TipDialogManager {
    private var dialog: CommonDialog? = null

    // Only drops the cached dialog; it is not dismissed here
    fun dismiss() {
        if (dialog != null) {
            dialog = null
        }
    }

    // Closes the cached dialog if its window is still attached, then drops it
    private fun discardCached() {
        val old = dialog ?: return
        dialog = null
        // Dismissing a dialog whose window is no longer attached, such as after its activity is
        // gone, can throw. The check skips that case, and only the reference is dropped.
        if (old.isShowing && old.window?.decorView?.isAttachedToWindow == true) {
            old.dismiss()
        }
    }

    /**
     * 通用提示对话框
     */
    fun showTitleAndMessage(activity: Activity, title: String, msg: String, result: () -> Unit) {
        // Any cached dialog is replaced, so each call gets this layout, its own activity and
        // its own result lambda.
        discardCached()
        // discardCached has just set the field to null, so this branch is always taken and a new
        // dialog is built on every call.
        if (dialog == null) {
            dialog = CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_title_or_msg)
                .addViewOnClick(R.id.tvConfirm, View.OnClickListener {
                    // The caller's callback runs while the dialog is still showing; the dialog
                    // closes only after the callback returns.
                    result.invoke()
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .addViewOnClick(R.id.tvCancel, View.OnClickListener {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .build()
        }
        // A freshly built dialog is not yet showing, so show() always runs here, and the title and
        // message below are set after it.
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
        (dialog?.findViewById<View>(R.id.tvTitle) as TextView).text = title
        (dialog?.findViewById<View>(R.id.tvMsg) as TextView).text = msg
    }

    /**
     * 通用提示对话框
     */
    fun showMessage(activity: Activity, msg: String, result: () -> Unit) {
        // Follows the same flow as showTitleAndMessage but uses the dialog_tip layout, where only
        // the tvMsg text is filled.
        discardCached()
        if (dialog == null) {
            dialog = CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_tip)
                .addViewOnClick(R.id.tvConfirm, View.OnClickListener {
                    result.invoke()
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .addViewOnClick(R.id.tvCancel, View.OnClickListener {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .build()
        }
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
        (dialog?.findViewById<View>(R.id.tvMsg) as TextView).text = msg
    }

    /**
     * Shows a title with a single confirm button. It reuses the title-and-message layout, accepts
     * any Context and runs no callback on confirm. After showing, it hides the divider, message
     * and cancel views and resets the title to a normal typeface.
     */
    fun showTitleOnly(activity: Context, title: String) {
        discardCached()
        if (dialog == null) {
            dialog = CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_title_or_msg)
                .addViewOnClick(R.id.tvConfirm, View.OnClickListener {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .build()
        }
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
        (dialog?.findViewById<View>(R.id.tvTitle) as TextView).text = title
        (dialog?.findViewById<View>(R.id.tvTitle) as TextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        (dialog?.findViewById<View>(R.id.view_line) as View).visibility = View.GONE
        (dialog?.findViewById<View>(R.id.tvMsg) as TextView).visibility = View.GONE
        (dialog?.findViewById<View>(R.id.tvCancel) as TextView).visibility = View.GONE
    }

    /**
     * Shows a titled tip whose body is passed as an HTML string to the RichTextWebView. This
     * layout has only the tv_confirm button, which runs the callback and then closes.
     */
    fun showVoucherTip(activity: Activity, title: String, html: String, result: () -> Unit) {
        discardCached()
        if (dialog == null) {
            dialog = CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, View.OnClickListener {
                    result.invoke()
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .build()
        }
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
        dialog!!.findViewById<TextView>(R.id.tv_tip_type).text = title
        val tvTip = dialog!!.findViewById<TextView>(R.id.tv_voucher_tip)
        val wvTip = dialog!!.findViewById<RichTextWebView>(R.id.voucher_tip)
        // The layout also holds a plain text view for the tip. It is hidden, so only the web view
        // shows the content.
        tvTip.visibility = View.GONE
        wvTip.visibility = View.VISIBLE
        wvTip.setLoadUrl(html)
    }

    /**
     * Confirm-or-cancel prompt whose msg is written into the tvTitle view, not tvMsg.
     */
    fun showConfirmCancel(activity: Activity, msg: String, result: () -> Unit) {
        discardCached()
        if (dialog == null) {
            dialog = CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_confirm_or_cancel)
                .addViewOnClick(R.id.tvConfirm, View.OnClickListener {
                    result.invoke()
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .addViewOnClick(R.id.tvCancel, View.OnClickListener {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                })
                .build()
        }
        if (!dialog!!.isShowing) {
            dialog?.show()
        }
        (dialog?.findViewById<View>(R.id.tvTitle) as TextView).text = msg
    }

    companion object {
        private var instance: TipDialogManager? = null
        /**
         * Creates the manager on the first call and returns that same one afterwards; the result
         * is never null despite the nullable return type.
         */
        fun getInstance(): TipDialogManager? {
            if (instance == null) {
                instance = TipDialogManager()
            }
            return instance
        }
    }
}
