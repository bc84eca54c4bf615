/*
 * Binds the user's orders to rows and drives each order's refund flow. convert fills in the price,
 * names, image, three label-and-value lines and two status-driven views, then attaches a
 * RefundButtonListener to the refund button. That listener builds a dialog through
 * showRefundDialog and calls loadRefundList to fill it with earlier refund records;
 * SubmitRefundListener later calls applyRefund with the typed reason. The single dialog field is
 * shared state: each refund tap replaces it, and the network callbacks read it only when they
 * complete, so they act on whichever dialog was built last.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.MyOrderListBean;
import com.cyrebex.selftestplatfrom.bean.RefundListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNewOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean,BaseViewHolder> {

    /**
     * Holds the most recently built refund dialog and is null until showRefundDialog runs;
     * applyRefund's success path, loadRefundList and cancelListener all dereference it.
     */
    CommonDialog dialog;
    public MyNewOrderListAdapter(int layoutResId, @Nullable List<MyOrderListBean.OrderListBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.OrderListBean item) {
        // Puts a yen sign in front of the paid amount, which is concatenated as returned, with no
        // rounding or formatting.
        helper.setText(R.id.tv_total_money,"¥"+item.getFpaymoney())
        .setText(R.id.tv_order_name,item.getSprojectname())
        .setText(R.id.tv_hospital_name,item.getShospitalname());
        GlideUtils2.loadImageWithPlaceholder("http://www.selftest-platform.example/sickTest-img"+item.getOrderimg(),(ImageView)helper.getView(R.id.iv_order_pic), R.drawable.default_1_1);

        // Each of the three lines colours only its label grey. The span end of 6 covers 凭证编号 or
        // 购买时间 (four characters) plus the colon and space, and 8 covers the six-character 有效截止时间
        // plus the colon and space. A null value becomes an empty string, so the label still
        // shows.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("凭证编号: ");
        builder.append(item.getSidno()!=null?item.getSidno():"");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_voucher_ids,builder);
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("购买时间: ");
        builder1.append(item.getSbuyservice()!=null?item.getSbuyservice():"");
        builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_order_time,builder1);
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("有效截止时间: ");
        builder2.append(item.getVailaddate()!=null?item.getVailaddate():"");
        builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_dead_time,builder2);

        // The listener is attached before the repay-status switch because setOnClickListener makes
        // the view clickable again; attached afterwards, it would undo setClickable(false) for
        // status 3. Each bind attaches a new listener holding this row's item, so a recycled row
        // acts on its current order.
        helper.getView(R.id.btn_apply_refund).setOnClickListener(new RefundButtonListener(this, item));

        // Integer.parseInt throws on a null or non-numeric status. Codes map 1 to in progress, 2
        // to completed, 3 to expired and 4 to refunded.
        switch (Integer.parseInt(item.getIorderstatus())){
            case 1:
                helper.setText(R.id.tv_order_status,"进行中");
                break;
            case 2:
                helper.setText(R.id.tv_order_status,"已完成");
                break;
            case 3:
                helper.setText(R.id.tv_order_status,"已失效");
                break;
            case 4:
                helper.setText(R.id.tv_order_status,"已退款");
                break;

        }

        // Only code 3 disables clicks; codes 1, 2 and 4 reset the background and color, while
        // the hidden cases keep whatever button style a recycled row last had.
        switch (Integer.parseInt(item.getRepaystatus())){
            // Repay statuses 1 and 2 render the same blue "refund rejected, apply again" button.
            case 1:
                helper.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_apply_refund).setBackgroundResource(R.drawable.blue_stroke_shape);
                ((Button)helper.getView(R.id.btn_apply_refund)).setTextColor(Color.parseColor("#3E86FF"));
                ((Button)helper.getView(R.id.btn_apply_refund)).setText("退款驳回，再次申请");
                break;
            case 4:
                // This compares the raw string, so the apply button appears only while the order
                // status is exactly "1"; any other order state hides it.
                if(item.getIorderstatus().equals("1")){
                    helper.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_apply_refund).setBackgroundResource(R.drawable.blue_stroke_shape);
                    ((Button)helper.getView(R.id.btn_apply_refund)).setTextColor(Color.parseColor("#3E86FF"));
                    ((Button)helper.getView(R.id.btn_apply_refund)).setText("申请退款");
                }else {
                    helper.getView(R.id.btn_apply_refund).setVisibility(View.GONE);
                }

                break;
            case 3:
                helper.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_apply_refund)).setClickable(false);
                helper.getView(R.id.btn_apply_refund).setBackgroundResource(R.drawable.btn_greydark_corner);
                ((Button)helper.getView(R.id.btn_apply_refund)).setTextColor(Color.parseColor("#999999"));
                ((Button)helper.getView(R.id.btn_apply_refund)).setText("退款审核中");
                break;
            case 2:
                helper.getView(R.id.btn_apply_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_apply_refund).setBackgroundResource(R.drawable.blue_stroke_shape);
                ((Button)helper.getView(R.id.btn_apply_refund)).setTextColor(Color.parseColor("#3E86FF"));

                ((Button)helper.getView(R.id.btn_apply_refund)).setText("退款驳回，再次申请");
                break;
            // Any repay status other than 1 to 4 hides the button.
            default:
                helper.getView(R.id.btn_apply_refund).setVisibility(View.GONE);
        }


    }

    /**
     * Sends the refund request with the stored token, the order id and the reason passed through
     * ParamEncoder.encode. enqueue makes it asynchronous, so the method returns at once and the
     * outcome arrives in the callbacks.
     */
    final void applyRefund(String orderId, String reason){
        RetrofitClient.getApiService().submitRefund(SpUtils.getToken(),orderId, ParamEncoder.encode(reason)).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure only shows the generic network message, and the dialog stays
                // open for another attempt.
                ToastUtils.showToast(mContext.getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx HTTP response does nothing at all. Only a body status of "0" counts as
                // success, and "0".equals handles a missing status without throwing.
                if(response.isSuccessful()){
                    LogUtil.d(TAG,response.body());
                    String status = JsonUtils.getStringFromJson(response.body(),"status");
                    String errorMsg = JsonUtils.getStringFromJson(response.body(),"errorMsg");
                    if("0".equals(status)){
                        ToastUtils.showToast("提交成功");
                        // Posts a sticky CodedPayload(2, 0) before closing the dialog the field
                        // currently holds; any other status keeps the dialog open and shows the
                        // server's errorMsg.
                        EventBusHelper.postSticky(new CodedPayload<>(2,0));
                        dialog.dismiss();

                    }else {
                        ToastUtils.showToast(errorMsg);
                    }
                }

            }
        });
    }

    /**
     * Fetches earlier refund records for the order and lists them in the dialog's recycler_refund
     * view. An empty list hides the view, and a body that parses to null leaves the view as the
     * layout set it.
     */
    final void loadRefundList(String orderId){
        RetrofitClient.getApiService().getRefundList(SpUtils.getToken(),orderId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(mContext.getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    LogUtil.d(TAG,response.body());
                    String status = JsonUtils.getStringFromJson(response.body(),"status");
                    String errorMsg = JsonUtils.getStringFromJson(response.body(),"errorMsg");
                    if("0".equals(status)){
                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_refund);
                        RefundListBean bean = JsonUtils.fromJson(response.body(),RefundListBean.class);
                        if(bean!=null){
                            if(bean.getRepaybackList().size()!=0){
                                recyclerView.setVisibility(View.VISIBLE);
                                // A new vertical layout manager and RefundListAdapter are created
                                // on every load, and the manager is built with the application
                                // context rather than the dialog's.
                                LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(manager);
                                recyclerView.setAdapter(new RefundListAdapter(R.layout.item_refund_list,bean.getRepaybackList()));
                            }
                            else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }else {
                        ToastUtils.showToast(errorMsg);
                    }
                }

            }
        });
    }


    /**
     * Shared by every dialog this adapter builds. It closes whichever dialog the field holds when
     * tapped, and because it switches on the view id, any other view registered with it does
     * nothing.
     */
    View.OnClickListener cancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Builds the dialog but does not show it: centred, wrap-content height, a fixed width
     * dimension and cancel on an outside touch, with cancel wired to cancelListener. The caller
     * must call show, and each call drops the reference to the previous dialog.
     */
    final void showRefundDialog(){
        dialog = new CommonDialog.Builder(mContext).style(R.style.Dialog).gravity(Gravity.CENTER).wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true).view(R.layout.dialog_apply_refund)
                .addViewOnClick(R.id.tv_cancel,cancelListener).build();

    }

}
