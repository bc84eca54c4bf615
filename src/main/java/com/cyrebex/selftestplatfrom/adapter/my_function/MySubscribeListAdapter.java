/*
 * Binds a user's project reservation rows: hospital, project, remark, status, user type, reserved
 * time slot and project image. Each row wires up three actions. An underlined VIP tip opens an
 * explanation dialog, and the evaluate button opens the evaluation screen. The rebook button first
 * asks the server whether the project still exists, then opens its detail page or a tip dialog.
 * All rows share one dialog field that is rebuilt on every tip tap. Screens are started from the
 * application context, so each launch carries a new-task flag.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.EvaluateActivity;
import com.cyrebex.selftestplatfrom.activity.NewProjectDetailActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.my_function.MyNewSubListBean;
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.RichTextWebView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySubscribeListAdapter extends BaseQuickAdapter<MyNewSubListBean.ProjectBuyListBean, BaseViewHolder> {

    /**
     * Holds the most recently built VIP explanation dialog. It is null until the first tip tap,
     * and showVipInfoDialog must run before it is shown.
     */
    private CommonDialog voucherDialog;

    public MySubscribeListAdapter(int layoutResId, @Nullable List<MyNewSubListBean.ProjectBuyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewSubListBean.ProjectBuyListBean bean) {

        helper.setText(R.id.tv_hospital_name, bean.getShospitalname());
        helper.setText(R.id.tv_project_name, bean.getSprojectname());
        helper.setText(R.id.tv_sremark, bean.sremark1);
        // The tip is hidden when the bean has no VIP name and shown otherwise.
        if (bean.getMemvipname() == null) {
            helper.getView(R.id.tv_vip_tip).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_vip_tip).setVisibility(View.VISIBLE);
        }

        // Status codes are compared as strings. Only "3" (used) shows the evaluate button. Any
        // other unlisted code sets nothing, so the status text, colour and button keep whatever
        // the recycled view last had.
        switch (bean.getSprojectstatus()) {
            case "1":
                //可使用
                helper.setText(R.id.tv_sub_status, "可使用");
                helper.setTextColor(R.id.tv_sub_status, Color.parseColor("#E9A45B"));
                helper.getView(R.id.btn_eval).setVisibility(View.GONE);
                break;
            case "2":
                //预约过期
                helper.setText(R.id.tv_sub_status, "预约过期");
                helper.setTextColor(R.id.tv_sub_status, Color.parseColor("#BBBBBB"));
                helper.getView(R.id.btn_eval).setVisibility(View.GONE);
                break;
            case "3":
                //已使用
                helper.setText(R.id.tv_sub_status, "已使用");
                helper.setTextColor(R.id.tv_sub_status, Color.parseColor("#BBBBBB"));
                helper.getView(R.id.btn_eval).setVisibility(View.VISIBLE);
                break;
            case "6":
                //已取消
                helper.setText(R.id.tv_sub_status, "已取消");
                helper.setTextColor(R.id.tv_sub_status, Color.parseColor("#BBBBBB"));
                helper.getView(R.id.btn_eval).setVisibility(View.GONE);
                break;
            default:
                break;
        }

        ((TextView) helper.getView(R.id.tv_vip_tip)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ((TextView) helper.getView(R.id.tv_vip_tip)).getPaint().setAntiAlias(true); //抗锯齿

        //会员优惠券弹窗说明
        helper.getView(R.id.tv_vip_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built into the shared field just before show, so the field is
                // never null at this point. The voucher tip layout is reused for member info: its
                // rich-text view loads the bean's VIP advantage description and is shown, while
                // the plain voucher text is hidden.
                showVipInfoDialog();
                voucherDialog.show();
                ((TextView) voucherDialog.findViewById(R.id.tv_tip_type)).setText("会员说明");
                ((RichTextWebView) voucherDialog.findViewById(R.id.voucher_tip)).setLoadUrl(bean.getSvipadvatagedesc());
                voucherDialog.findViewById(R.id.voucher_tip).setVisibility(View.VISIBLE);
                voucherDialog.findViewById(R.id.tv_voucher_tip).setVisibility(View.GONE);
            }
        });

        // One grey span covers the five-character label here and the three-character label below.
        // With no VIP name the value falls back to an ordinary-user label.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannable.append("用户类型：");
        spannable.append(bean.getMemvipname() != null ? bean.getMemvipname() : "普通用户");
        spannable.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_user_type, spannable);

        // Joins the parts as "date start - end". For example, date D, start 09:00 and end 10:00
        // give "D 09:00 - 10:00". Java string concatenation prints any null part as "null".
        String time = bean.getSpredatetime() + " " + bean.getSprestarttime() + " - " + bean.getSpreendtime();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("时间：");
        spannableStringBuilder.append(time);
        // The range 0 to 3 colours only the label 时间：.
        spannableStringBuilder.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_dead_time, spannableStringBuilder);

        // The image path is appended directly to a fixed base address. The default square drawable
        // is shown when loading fails.
        GlideUtils2.loadImageWithError("http://www.clinic-app.example/sickTest-img" + bean.getSprojectimg(), (ImageView) helper.getView(R.id.iv_order_pic), R.drawable.default_1_1);

        //我的评价按钮点击
        helper.getView(R.id.btn_eval).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK is required to start an activity from the application context.
                // EXCLUDE_FROM_RECENTS keeps the evaluation screen out of the recent-tasks list.
                Intent intent1 = new Intent(App.getAppContext(), EvaluateActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent1.putExtra("project_name", bean.getSprojectname());//项目名称
                intent1.putExtra("sremark", bean.sremark1);//项目描述
                intent1.putExtra("hospital_name", bean.getShospitalname());//医院名称
                intent1.putExtra("projectbuyid", bean.getId());//项目预约id
                intent1.putExtra("shospitalimg", "http://www.clinic-app.example/sickTest-img" + bean.getSprojectimg());//项目图片
                App.getAppContext().startActivity(intent1);
            }
        });


        //再次预约
        helper.getView(R.id.btn_reservation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored token, the project id, a null argument and an encoded "0" to
                // the existence check. The reply arrives asynchronously on the callback.
                Call<String> call = RetrofitClient.getApiService().checkProjectExists(SpUtils.getToken(), bean.sprojectid, null, ParamEncoder.encode("0"));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only successful HTTP responses are acted on, and other status codes
                        // produce nothing visible. A bisExists value of "1" opens the project
                        // detail screen, and any other value shows a tip that the project was
                        // deleted.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            if ("1".equals(JsonUtils.getStringFromJson(response.body(), "bisExists"))) {
                                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                                intent.putExtra("project_id", bean.sprojectid);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getAppContext().startActivity(intent);
                            }else {
                                TipDialogManager.Companion.getInstance().showTitleOnly(mContext,"该项目已删除不可进行再次预约");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport failures show a generic network error toast.
                        ToastUtils.showToast(mContext.getString(R.string.network_access_failed));
                    }
                });
            }
        });

        //评价判断
        if (bean.getBisevaluator().equals("0")) {
            // "0" means not yet evaluated: the button stays clickable in the yellow style. Any
            // other value shows it grey and non-clickable. This runs after the click listener is
            // set, because setting a listener makes a view clickable again; the order lets the
            // evaluated state win.
            helper.getView(R.id.btn_eval).setClickable(true);
            helper.setText(R.id.btn_eval, "我的评价");
            helper.setTextColor(R.id.btn_eval, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.btn_eval, R.drawable.shape_item_new_doctor_yellow);
        } else {
            helper.getView(R.id.btn_eval).setClickable(false);
            helper.setText(R.id.btn_eval, "已评价");
            helper.setTextColor(R.id.btn_eval, Color.parseColor("#BBBBBB"));
            helper.setBackgroundRes(R.id.btn_eval, R.drawable.btn_greydark_corner);
        }
    }

    /**
     * Builds a centred, fixed-width, wrap-height dialog from the voucher tip layout that closes on
     * an outside touch. The confirm handler dismisses through the field, so it acts on whichever
     * dialog was built last.
     */
    private void showVipInfoDialog() {
        voucherDialog = new CommonDialog.Builder(mContext)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherDialog.dismiss();
                    }
                })
                .build();
    }
}
