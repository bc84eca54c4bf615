/*
 * Feeds the city picker's RecyclerView from one list of CityItem, where each item's class picks
 * its row type. A LocatedCity gets a padded text row whose click counts only after a successful
 * locate, a City gets a horizontal row of hot-city cells, and any other item gets a plain text
 * row. Clicks go to the CityClickListener with the row position and an item. updateLocatedCity
 * replaces index 0 of a modifiable list. The layout manager must be set before scrollToSection
 * runs or before a pending redraw of the located row.
 */
package com.cyrebex.selftestplatfrom.view.citypicker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The picker's rows: the located city (row 0), the hot cities (row 1), then every city.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int LOCATED = 0;
    private static final int HOT = 1;
    private static final int CITY = 2;
    /**
     * Value of locateState that lets the located row's click through; every other state leaves
     * that row inert.
     */
    private static final int LOCATE_SUCCESS = 132;

    private final Context context;
    private List<CityItem> data;
    private final List<City> hotCities;
    private int locateState;
    /**
     * Set when the locate state changed but row 0 has not been redrawn yet; resetScrollState
     * clears it once row 0 is visible.
     */
    private boolean stateChanged;
    private boolean sectionEnabled;
    private CityClickListener listener;
    private LinearLayoutManager layoutManager;

    public CityListAdapter(Context context, List<CityItem> data, List<City> hotCities, int locateState) {
        this.context = context;
        this.data = data;
        this.hotCities = hotCities;
        this.locateState = locateState;
    }

    public void setSectionEnabled(boolean enabled) {
        sectionEnabled = enabled;
    }

    public void setOnCityClickListener(CityClickListener listener) {
        this.listener = listener;
    }

    public void setLinearLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
    }

    public void updateCityList(List<CityItem> cities) {
        data = cities;
        notifyDataSetChanged();
    }

    /** Shows a new location; the row is redrawn now if visible, else once scrolling stops. */
    public void updateLocatedCity(LocatedCity location, int state) {
        data.set(0, location);
        stateChanged = locateState != state;
        locateState = state;
        resetScrollState();
    }

    public void resetScrollState() {
        // stateChanged is checked first, so the layout manager is read only when a redraw is
        // pending; while row 0 is off screen the flag is kept for a later call.
        if (stateChanged && layoutManager.findFirstVisibleItemPosition() == 0) {
            stateChanged = false;
            notifyItemChanged(0);
        }
    }

    /** Scrolls to the first city of the index letter's section. */
    public void scrollToSection(String section) {
        if (!sectionEnabled) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // The first row whose section is a prefix of the index entry wins; for 定位 that is the
            // located row at index 0. With no match nothing scrolls.
            if (section.startsWith(data.get(i).getSection())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        CityItem item = data.get(position);
        return item instanceof LocatedCity ? LOCATED : item instanceof City ? HOT : CITY;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == HOT ? new LinearLayout(context) : cell();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty subclass; the holder keeps the view
        // type that onBindViewHolder reads back.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CityItem item = data.get(position);
        // A HOT row builds its cells from hotCities, not from its own item.
        if (holder.getItemViewType() == HOT) {
            LinearLayout row = (LinearLayout) holder.itemView;
            // A recycled hot row still holds the cells of its last bind, so clearing first keeps
            // one cell per hot city.
            row.removeAllViews();
            for (final City city : hotCities) {
                TextView cell = cell();
                cell.setText(city.getCityName());
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the hot row's own position, not the city's index in
                        // hotCities.
                        listener.onCityClicked(position, city);
                    }
                });
                // Width 0 with weight 1 splits the row evenly, e.g. four hot cities get a quarter
                // each.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            return;
        }
        ((TextView) holder.itemView).setText(item.getCityName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The located row picks only a successful location.
                if (!(item instanceof LocatedCity) || locateState == LOCATE_SUCCESS) {
                    listener.onCityClicked(position, item);
                }
            }
        });
    }

    private TextView cell() {
        TextView text = new TextView(context);
        // 12dp in pixels, truncated; e.g. density 2.75 gives 33.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return text;
    }
}
