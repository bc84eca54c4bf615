/*
 * Shows one hospital honor as a bare image. The cover path is appended to the fixed URL prefix and
 * loaded into iv_hospital_honer, with default_3_2 passed as the placeholder drawable.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class HospitalHonerAdapter extends BaseQuickAdapter<AllHospitalDetailBean.HonorlistBean, BaseViewHolder> {

    public HospitalHonerAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.HonorlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.HonorlistBean item) {
        // No text is bound for an honor, so the cover address is the only field this row reads
        // from the bean.
        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img"+item.getScoveraddress(), (ImageView) helper.getView(R.id.iv_hospital_honer), R.drawable.default_3_2);
    }
}
