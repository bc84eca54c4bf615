/*
 * Shows one fixed-size page of a shared list of second-level categories, with each page getting
 * its own adapter instance. Every position the list view passes is local to the page. getItem,
 * getItemId and getView each shift it by pageIndex times pageSize to reach the backing list.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectBigClassBean;

import java.util.List;

public class PagedTextAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ProjectBigClassBean.MancureBean.SecondlistBean> items;
    private int pageIndex;
    private int pageSize;

    public PagedTextAdapter(Context context, List<ProjectBigClassBean.MancureBean.SecondlistBean> items, int pageIndex, int pageSize) {
        this.context = context;
        this.items = items;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Full pages report pageSize and the last page reports the remainder. With 23 items and
     * pageSize 8, page 0 gives 8 and page 2 gives 23 - 16 = 7.
     */
    @Override
    public int getCount() {
        // 如果 items 的大小小于等于当前页的终点，则返回剩余的项目数量
        return items.size() <= (pageIndex + 1) * pageSize ?
                items.size() - pageIndex * pageSize : pageSize;
    }

    @Override
    public Object getItem(int position) {
        // 返回对应位置的项目
        return items.get(position + pageIndex * pageSize);//当前页面在view中的位置+(pageIndex(页索引)*pageSize（每页显示项目数量）)
    }

    /**
     * The id is the global index, so rows on different pages never share an id.
     */
    @Override
    public long getItemId(int position) {
        // 返回项目的ID
        return position + pageIndex * pageSize;//当前页面在view中的位置+(pageIndex(页索引)*pageSize（每页显示项目数量）)
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            // 使用 R.layout 直接引用资源
            convertView = inflater.inflate(R.layout.item_project_text, parent, false);
            holder = new ItemHolder();
            holder.textView = convertView.findViewById(R.id.tv_project_item);
            convertView.setTag(holder); // 设置 tag
        } else {
            holder = (ItemHolder) convertView.getTag(); // 获取 tag
        }

        // Uses the same offset as getItem: position 3 on page 2 with pageSize 8 reads item 19.
        int dataIndex = position + pageIndex * pageSize;
        // 获取数据
        ProjectBigClassBean.MancureBean.SecondlistBean item = items.get(dataIndex);
        holder.textView.setText(item.getSsicktypename());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    class ItemHolder {
        private TextView textView;
    }
}
