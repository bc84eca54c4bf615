/*
 * Binds each reserved-doctor record into a list row: the avatar, the name, the job and
 * grey-labelled hospital and time lines, plus a status label whose text and colour depend on a
 * status code. Tapping the row's reservation button sends an asynchronous request with the stored
 * token and the doctor id. Only when the JSON reply's "bisExists" field equals "1" does it open
 * DoctorDetailActivity for that doctor. Any other value shows a tip dialog, and a network failure
 * shows a toast.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.DoctorDetailActivity
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.JsonUtils
import com.cyrebex.selftestplatfrom.util.LogUtil
import com.cyrebex.selftestplatfrom.util.ParamEncoder
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager
import com.cyrebex.selftestplatfrom.api.RetrofitClient
import kotlinx.android.synthetic.main.item_reseration_dotor.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReservationDoctorAdapter : BaseQuickAdapter<ReservationDoctorBean.DoctorPreListBean, BaseViewHolder>(R.layout.item_reseration_dotor, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ReservationDoctorBean.DoctorPreListBean) {
        // sheadimg is appended directly to the fixed host prefix with no separator added, so any
        // path slash must already be in sheadimg.
        val img = "http://www.img-host.example/sickTest-img" + item.sheadimg
        GlideUtils2.loadImageWithError(img, helper.itemView.iv_doctor_pic, R.drawable.default_1_1)
        helper.itemView.tvDoctorName.text = item.sdoctorname
        // tvHospitalName receives the doctor's job field; the hospital name is written to
        // tvHospital below.
        helper.itemView.tvHospitalName.text = item.sdoctorjob

        // The range 0 to 3 greys the three-character label. When the hospital name is null only
        // that bare label is shown, so the range still fits exactly.
        SpanTextHelper.getInstance().setColoredText(if (item.shospitalname != null) "医院:  " + item.shospitalname else "医院:",
                Color.parseColor("#999999"), 0, 3, helper.itemView.tvHospital)
        // The same 0 to 3 grey range covers the time label, and the year-day and time values are
        // joined by two spaces.
        SpanTextHelper.getInstance().setColoredText("时间:  " + item.sdateyearday + "  " + item.sdatetime, Color.parseColor("#999999"), 0, 3, helper.itemView.tvTime)

        // Status codes are compared as strings: "1" gets an orange label, while "2", "3" and "6"
        // get grey labels for expired, used and cancelled.
        when (item.sstatus) {
            "1" -> {
                helper.itemView.tvStatus.text = "可使用"
                helper.itemView.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_orange))
            }
            "2" -> {
                helper.itemView.tvStatus.text = "预约过期"
                helper.itemView.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black_7))
            }
            "3" -> {
                helper.itemView.tvStatus.text = "已使用"
                helper.itemView.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black_7))
            }
            "6" -> {
                helper.itemView.tvStatus.text = "已取消"
                helper.itemView.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black_7))
            }
            else -> {
                // Any other code, null included, only clears the text; the colour is left as it
                // was.
                helper.itemView.tvStatus.text = ""
            }
        }

        // The listener is set on every bind and captures the current item, so a recycled row
        // always acts on the doctor it now shows.
        helper.itemView.btnReservation.setOnClickListener {
            // Retrofit delivers this callback on Android's main thread, so the toast, dialog and
            // activity start can run directly inside it.
            RetrofitClient.getApiService().checkProjectExists(SpUtils.getToken(), null, item.sdoctorid, ParamEncoder.encode("1")).enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    ToastUtils.showToast(mContext.getString(R.string.network_access_failed))
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Non-2xx responses fall through with no message to the user.
                    if (response.isSuccessful) {
                        LogUtil.d("okhttp", response.body())
                        if ("1" == JsonUtils.getStringFromJson(response.body(), "bisExists")) {
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from the application context rather than from an activity.
                            val intent = Intent(mContext, DoctorDetailActivity::class.java).putExtra("doctor_id", item.sdoctorid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            App.getAppContext().startActivity(intent)
                        } else {
                            TipDialogManager.getInstance()!!.showTitleOnly(mContext,"该医生已不存在不可进行再次预约")
                        }
                    }
                }
            })
        }
    }
}
