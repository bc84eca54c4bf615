/*
 * Binds job entries from a JobListBean sublist into list rows, each showing the text returned by
 * getSmenuname(). It uses the same right-column row layout and holder reuse as the city list. A
 * selected index is stored for callers through the getter and setter.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.hot_ask.JobListBean;

import java.util.List;

/**
 * 职业三级列表
 */
public class JobRightAdapter extends BaseAdapter {

    private Context context;
    private List<JobListBean.JobsBean.JoblistBean> jobs;
    /**
     * Starts at 0 and is only read and written through the accessors.
     */
    private int selectedPosition = 0;

    public JobRightAdapter(Context context, List<JobListBean.JobsBean.JoblistBean> jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list yields a count of 0, so no row is ever requested and jobs.get is never
        // reached.
        if (jobs != null) {
            return jobs.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobListBean.JobsBean.JoblistBean jobRight = jobs.get(position);
        ViewHolder mHolder = null;

        // Inflation and the findViewById lookup happen once per created view. Recycled views reuse
        // the holder in their tag and only have their text replaced.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_job_right, null);
            mHolder = new ViewHolder();
            mHolder.textView = convertView.findViewById(R.id.tv_job_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.textView.setText(jobRight.getSmenuname());

        return convertView;
    }

    private static class ViewHolder {
        private TextView textView;
    }

}
