/*
 * Submits a refund for the order held by the linked RefundButtonListener, reading the reason from
 * the adapter's current dialog at tap time; an empty reason is sent as it is.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.view.View;
import android.widget.EditText;

import com.cyrebex.selftestplatfrom.R;

class SubmitRefundListener implements View.OnClickListener {
    final RefundButtonListener refundButtonListener;

    SubmitRefundListener(RefundButtonListener refundButtonListener) {
        this.refundButtonListener = refundButtonListener;
    }

    @Override
    public void onClick(View v) {
        String reason = ((EditText)refundButtonListener.adapter.dialog.findViewById(R.id.et_refund_reason)).getText().toString();
        refundButtonListener.adapter.applyRefund(refundButtonListener.bean.getId(),reason);
    }
}
