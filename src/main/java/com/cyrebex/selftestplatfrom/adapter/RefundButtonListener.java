/*
 * Handles a tap on an order row's refund button. It asks the adapter for a new refund dialog and
 * shows it. Only if the dialog then reports it is showing does it load that order's refund history
 * and wire the submit button to a SubmitRefundListener, which reuses this listener's adapter and
 * order.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.view.View;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyOrderListBean;

class RefundButtonListener implements View.OnClickListener {
    final MyNewOrderListAdapter adapter;
    final MyOrderListBean.OrderListBean bean;

    RefundButtonListener(MyNewOrderListAdapter adapter, MyOrderListBean.OrderListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.showRefundDialog();
        adapter.dialog.show();
        if(adapter.dialog.isShowing()){
            adapter.loadRefundList(bean.getId());
            // Submit is wired after show, so the lookup runs against the dialog that was just
            // displayed.
            adapter.dialog.findViewById(R.id.tv_submit).setOnClickListener(new SubmitRefundListener(this));
        }
    }
}
