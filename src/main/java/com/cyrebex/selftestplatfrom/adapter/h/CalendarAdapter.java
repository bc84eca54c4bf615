/*
 * Renders one month of calendar cells from a list of DateEntity and reuses cell views through the
 * ItemHolder tag. Each cell shows a day number and lunar text. Its colors depend on three things:
 * whether the entity has a date, whether its position equals selectedPosition, and its isToday and
 * mReservationState flags. Callers fill the cells through setItems and move the highlight with
 * setSelectedPosition, which redraws the grid.
 */
package com.cyrebex.selftestplatfrom.adapter.h;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.calendar.DateEntity;

import java.util.ArrayList;

public class CalendarAdapter extends ListDataAdapter<DateEntity> {
    /**
     * The value -1 matches no position, so no cell is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;
    private String yearMonth;
    private int year;
    private int month;

    public CalendarAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the three views found in a cell layout, so a recycled convertView skips the
     * findViewById lookups.
     */
    public class ItemHolder {
        TextView dayText;
        TextView lunarText;
        View background;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // getData creates an empty list when none exists, so position must be below getCount for
        // this lookup to succeed.
        DateEntity dateEntity = getData().get(position);
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = View.inflate(context, R.layout.item_month_data, null);
            holder.dayText = (TextView) convertView.findViewById(R.id.data);
            holder.lunarText = (TextView) convertView.findViewById(R.id.luna);
            holder.background = convertView.findViewById(R.id.bg);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // An entity with a null or empty date is a padding cell: both texts are blanked and the
        // background is set to #ffffff.
        if (TextUtils.isEmpty(dateEntity.date)) {
            holder.dayText.setText("");
            holder.lunarText.setText("");
            holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.lunarText.setText(dateEntity.luna);
            holder.dayText.setText(dateEntity .day);
        }
        // A selected cell with a date gets background #E9A45B and text #ffffff, whether or not
        // isToday is set.
        if (selectedPosition == position) {
            if (!TextUtils.isEmpty(dateEntity.date)) {
                if (dateEntity.isToday){
                    holder.background.setBackgroundColor(Color.parseColor("#E9A45B"));
                    holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                    holder.lunarText.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    holder.background.setBackgroundColor(Color.parseColor("#E9A45B"));
                    holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                    holder.lunarText.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        } else {
            // For an unselected cell, today gets #28d19d with #ffffff text. A day whose
            // reservation state is ALL gets #DDDDDD day text on #ffffff. Any other day gets
            // #666666 day text and #999999 lunar text on #ffffff.
            if (dateEntity.isToday){
                holder.background.setBackgroundColor(Color.parseColor("#28d19d"));
                holder.dayText.setTextColor(Color.parseColor("#ffffff"));
                holder.lunarText.setTextColor(Color.parseColor("#ffffff"));
            }else if(dateEntity.mReservationState == DateEntity.ReservationState.ALL){
                holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.dayText.setTextColor(Color.parseColor("#DDDDDD"));
            }else{
                holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.dayText.setTextColor(Color.parseColor("#666666"));
                holder.lunarText.setTextColor(Color.parseColor("#999999"));
            }
        }
        return convertView;
    }

    @Override
    public void setItems(ArrayList<DateEntity> items) {
        super.setItems(items);
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setYear(int year) {
        this.year = year;
    }
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Calling notifyDataSetChanged makes every visible cell rerun getView, so the old highlight is
     * repainted with its unselected colors.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
