/*
 * Binds each account transaction to a row: a numeric type code picks a fixed label, and the
 * amount, resulting balance and date are copied into their text views.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyBillListBean;

import java.util.List;

public class MyBillListAdapter extends BaseQuickAdapter<MyBillListBean.SerailListBean, BaseViewHolder> {

    public MyBillListAdapter(int layoutResId, @Nullable List<MyBillListBean.SerailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillListBean.SerailListBean item) {
        // Codes map 1 to recharge, 2 to withdrawal, 3 to platform reward and 4 to service fee; for
        // example, an item with itype 2 shows 提现.
        switch (item.getItype()){
            case 1:
                helper.setText(R.id.tv_bill_type,"充值");
                break;
            case 2:
                helper.setText(R.id.tv_bill_type,"提现");

                break;
            case 3:
                helper.setText(R.id.tv_bill_type,"平台奖励");

                break;
            case 4:
                helper.setText(R.id.tv_bill_type,"手续费");

                break;
        }
        // These three fields are set for every row whatever the type code, so they always reflect
        // the bound item.
        helper.setText(R.id.tv_bill_money,item.getFaffectmoney())
        .setText(R.id.tv_bill_balance,item.getBalance())
        .setText(R.id.tv_bill_date,item.getDateTime());
    }
}
