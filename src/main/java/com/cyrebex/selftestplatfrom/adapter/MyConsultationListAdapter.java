package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyConsultationListBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

/**
 * Lists consultation orders; status selects how the status label is worked out for every row.
 */
public class MyConsultationListAdapter extends BaseQuickAdapter<MyConsultationListBean.ChatOrderListBean,BaseViewHolder> {
    private int status;


    public MyConsultationListAdapter(int layoutResId, @Nullable List<MyConsultationListBean.ChatOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultationListBean.ChatOrderListBean item) {
        // Keeps the first ten characters of the purchase time, e.g. a value starting "2019-03-05
        // 10:20" shows as "2019-03-05"; a non-null value shorter than ten characters throws.
        String date = item.getSbuyservice()==null?"":item.getSbuyservice().substring(0,10);
        helper.setText(R.id.tv_consult_date,date)
        .setText(R.id.tv_doctor_name,item.getSname())
        .setText(R.id.tv_consult_number,item.getChatnum());
        GlideUtils2.loadImageCenterCrop("http://www.selftest-platform.example/sickTest-img"+item.getOrderimg(), (ImageView) helper.getView(R.id.iv_doctor));
        // Codes other than "1" and "2" leave the button text unchanged, and a null code throws.
        switch (item.getSorderuse()){
            case "1":
                helper.setText(R.id.btn_consult_type,"电话咨询");
                break;
            case "2":
                helper.setText(R.id.btn_consult_type,"图文咨询");
                break;
        }
        // The unread badge is only updated for orders in progress, so a recycled row for a
        // finished order keeps the previous row's badge state.
        if(item.getIorderstatus().equals("1")){
            if(!TextUtils.isEmpty(item.getUnReadCount())){
                helper.getView(R.id.tv_unread_num).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_unread_num,item.getUnReadCount());
            }else {
                helper.getView(R.id.tv_unread_num).setVisibility(View.GONE);
            }
        }

        // Status 0 decides per order from its own status; 1 labels every row as in progress and
        // any other value labels every row as finished.
        if(status==0){
            helper.setText(R.id.tv_consult_status,item.getIorderstatus().equals("1")?"进行中":"已完成");
        }else if(status ==1){
            helper.setText(R.id.tv_consult_status,"进行中");
        }else {
            helper.setText(R.id.tv_consult_status,"已完成");
        }

    }
    /**
     * Takes effect for rows bound after the call; rows already on screen keep their label until
     * they are rebound.
     */
    public void setStatus(int status){
        this.status = status;
    }
}
