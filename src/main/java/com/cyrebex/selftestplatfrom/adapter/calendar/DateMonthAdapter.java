/*
 * Renders one calendar grid cell for each DateEntity in a month view and reuses cell views through
 * a ViewHolder kept in each view's tag. Callers supply cells with setData and control colouring
 * with setIsSatShow, setIsSunShow and setSelectedPosition. getView picks a look in priority order:
 * the selected cell first, then today, then Saturdays and Sundays according to their flags, then
 * ordinary days. Entries with an empty date act as blank padding cells with no text. Only
 * setSelectedPosition forces a redraw, so the other setters take effect at the caller's next
 * refresh.
 */
package com.cyrebex.selftestplatfrom.adapter.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.h.ListDataAdapter;
import com.cyrebex.selftestplatfrom.bean.calendar.DateEntity;

import java.util.ArrayList;

public class DateMonthAdapter extends ListDataAdapter<DateEntity> {

    public DateMonthAdapter(Context context) {
        super(context);
    }


    private String dateString;

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }


    /**
     * getView compares this only with 0 and 1, so any other value leaves a Saturday cell's colours
     * unchanged from its recycled view.
     */
    private int isSatShow;//周六是否启用

    public void setIsSatShow(int isSatShow) {
        this.isSatShow = isSatShow;
    }

    private int isSunShow;//周日是否启用

    public void setIsSunShow(int isSunShow) {
        this.isSunShow = isSunShow;
    }

    /**
     * -1 means no cell is selected, because grid positions start at 0.
     */
    private int selectedPosition = -1;

    public void setData(ArrayList<DateEntity> data) {
        super.setItems(data);
    }

    /**
     * A full redraw is needed so that the previously highlighted cell loses its highlight as the
     * new one gains it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Caches a cell's three child views so that a recycled cell avoids repeated findViewById
     * lookups.
     */
    public class ViewHolder {
        TextView data;
        TextView luna;
        View bg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DateEntity dateEntiy = getData().get(position);
        ViewHolder holder;
        // A null convertView means there is no recycled cell to reuse, so one is inflated and its
        // holder stored as the tag for later calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_month_data, null);
            holder.data = (TextView) convertView.findViewById(R.id.data);
            holder.luna = (TextView) convertView.findViewById(R.id.luna);
            holder.bg = convertView.findViewById(R.id.bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A blank padding cell gets empty text and a white background, while a dated cell shows
        // day above luna.
        if (TextUtils.isEmpty(dateEntiy.date)) {
            holder.data.setText("");
            holder.luna.setText("");
            holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.luna.setText(dateEntiy.luna);
            holder.data.setText(dateEntiy.day);
        }

        // Selection outranks today: a selected dated cell gets the selection fill with white text.
        // A blank selected cell keeps the white set above.
        if (selectedPosition == position) {//如果是当前选中的item

            if (!TextUtils.isEmpty(dateEntiy.date)) {
                if (!dateEntiy.isToday) {
                    holder.bg.setBackgroundColor(Color.parseColor("#3C82F8"));
                    holder.data.setTextColor(Color.parseColor("#ffffff"));
                    holder.luna.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.bg.setBackgroundColor(Color.parseColor("#3C82F8"));
                    holder.data.setTextColor(Color.parseColor("#ffffff"));
                    holder.luna.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        } else {


            // For unselected cells, today gets its own fill with white text. Other days are
            // coloured by weekday name.
            if (!dateEntiy.isToday) {
                // Only cells labelled Saturday or Sunday enter here, and for any one cell at most
                // one of the two flag checks below can match.
                if (!TextUtils.isEmpty(dateEntiy.weekName) && (dateEntiy.weekName.equals("周日") || dateEntiy.weekName.equals("周六"))) {
                    // A disabled Saturday stays white but has its day number drawn pale. With
                    // isSatShow 1 it looks like an ordinary day.
                    if (isSatShow == 0 && dateEntiy.weekName.equals("周六")) {//周六未启用

                        holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.data.setTextColor(Color.parseColor("#DDDDDD"));
                    } else if (isSatShow == 1 && dateEntiy.weekName.equals("周六")) {//启用周六按钮点击

                        holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.data.setTextColor(Color.parseColor("#666666"));
                        holder.luna.setTextColor(Color.parseColor("#999999"));
                    }


                    // Sunday follows the same rule as Saturday, using isSunShow.
                    if (isSunShow == 0 && dateEntiy.weekName.equals("周日")) {//周日未启用

                        holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.data.setTextColor(Color.parseColor("#DDDDDD"));
                    } else if (isSunShow == 1 && dateEntiy.weekName.equals("周日")) {//启用周日按钮点击
                        holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.data.setTextColor(Color.parseColor("#666666"));
                        holder.luna.setTextColor(Color.parseColor("#999999"));
                    }
                } else {
                    // Default weekday look: white background, darker day number, lighter lunar
                    // text.
                    holder.bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.data.setTextColor(Color.parseColor("#666666"));
                    holder.luna.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // This fill marks today only when today is not the selected cell.
                holder.bg.setBackgroundColor(Color.parseColor("#28d19d"));
                holder.data.setTextColor(Color.parseColor("#ffffff"));
                holder.luna.setTextColor(Color.parseColor("#ffffff"));
            }

        }
        return convertView;
    }


}
