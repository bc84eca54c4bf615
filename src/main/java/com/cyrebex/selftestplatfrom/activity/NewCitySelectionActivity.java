/*
 * Runs a city picker. initData turns the "current_city" intent extra into the located city.
 * initCityData then builds the full list, with that city at index 0 and a hot-cities entry at
 * index 1. initViews wires the RecyclerView, adapter, section decoration, side index bar and
 * search box to that list. Typing filters through CityDataProvider and pushes the result to both
 * the decoration and the adapter. Tapping a city finishes the screen and passes the city to
 * EventBusHelper.postSticky inside a CodedPayload with code 4473924. initCityData must run before
 * initViews, which reads cityList, hotCities and locateStatus.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.view.citypicker.CityListAdapter;
import com.cyrebex.selftestplatfrom.view.citypicker.CityClickListener;
import com.cyrebex.selftestplatfrom.view.citypicker.CityDataProvider;
import com.cyrebex.selftestplatfrom.view.citypicker.CityItem;
import com.cyrebex.selftestplatfrom.view.citypicker.City;
import com.cyrebex.selftestplatfrom.view.citypicker.LocatedCity;
import com.cyrebex.selftestplatfrom.util.NavigationBarUtils;
import com.cyrebex.selftestplatfrom.view.DividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.citypicker.SectionItemDecoration;
import com.cyrebex.selftestplatfrom.view.citypicker.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class NewCitySelectionActivity extends BaseActivity implements TextWatcher, SideIndexBar.SectionSelectListener, CityClickListener {

    @BindView(R.id.cp_search_box)
    EditText cpSearchBox;
    @BindView(R.id.cp_clear_all)
    ImageView cpClearAll;
    @BindView(R.id.cp_cancel)
    TextView cpCancel;
    @BindView(R.id.cp_search_view)
    LinearLayout cpSearchView;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView cpCityRecyclerview;
    @BindView(R.id.cp_overlay)
    TextView cpOverlay;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;
    @BindView(R.id.cp_no_result_icon)
    ImageView cpNoResultIcon;
    @BindView(R.id.cp_no_result_text)
    TextView cpNoResultText;
    @BindView(R.id.cp_empty_view)
    LinearLayout cpEmptyView;

    /**
     * Shared with the adapter so it can scroll to sections.
     */
    private LinearLayoutManager layoutManager;
    private CityListAdapter adapter;
    // Support 25's RecyclerView has no getItemDecorationAt: the decoration at index 0 is kept here.
    private SectionItemDecoration sectionDecoration;

    /**
     * cityList is the full list with the two leading entries. filteredCities is the list currently
     * shown, and starts as the same object, not a copy.
     */
    private List<CityItem> cityList, filteredCities;
    /**
     * Filled with nine defaults in initCityData unless a non-empty list was supplied first through
     * setHotCities.
     */
    private List<City> hotCities;
    private CityDataProvider cityDataProvider;

    private LocatedCity locatedCity;
    /**
     * Handed to the adapter's constructor; it is only set in initCityData.
     */
    private int locateStatus;

    private void initCityData() {
        // The defaults are used only when no hot cities exist yet. setHotCities never stores an
        // empty list, so a supplied list is kept.
        if (hotCities == null || hotCities.isEmpty()) {
            hotCities = new ArrayList<>();
            hotCities.add(new City("北京", "北京", "101010100"));
            hotCities.add(new City("上海", "上海", "101020100"));
            hotCities.add(new City("广州", "广东", "101280101"));
            hotCities.add(new City("深圳", "广东", "101280601"));
            hotCities.add(new City("天津", "天津", "101030100"));
            hotCities.add(new City("杭州", "浙江", "101210101"));
            hotCities.add(new City("南京", "江苏", "101190101"));
            hotCities.add(new City("成都", "四川", "101270101"));
            hotCities.add(new City("武汉", "湖北", "101200101"));
        }

        // A null located city is replaced by a placeholder whose name is the cp_locate_failed
        // string and whose code is "0".
        if (locatedCity == null) {
            locatedCity = new LocatedCity(getString(R.string.cp_locate_failed), "未知", "0");
            // locate state: failed
            locateStatus = 321;
        } else {
            // locate state: succeeded
            locateStatus = 132;
        }

        cityDataProvider = new CityDataProvider(this);
        cityList = cityDataProvider.getAllCities();
        // Both inserts go into the provider's returned list and shift its cities down by two. A
        // provider city at index 0 ends up at index 2.
        cityList.add(0, locatedCity);
        cityList.add(1, new City("热门城市", "未知", "0"));

        filteredCities = cityList;
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        cpCityRecyclerview.setLayoutManager(layoutManager);
        cpCityRecyclerview.setHasFixedSize(true);
        // The explicit indices put the section decoration at 0 and the divider at 1.
        cpCityRecyclerview.addItemDecoration(sectionDecoration = new SectionItemDecoration(this, cityList), 0);
        cpCityRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL, getResources().getColor(R.color.bg_gray)), 1);
        adapter = new CityListAdapter(this, cityList, hotCities, locateStatus);
        adapter.setSectionEnabled(true);
        adapter.setOnCityClickListener(this);
        adapter.setLinearLayoutManager(layoutManager);
        cpCityRecyclerview.setAdapter(adapter);
        cpCityRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state resets the adapter's scroll state. Ongoing scrolling and
                // flinging leave it alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.resetScrollState();
                }
            }
        });
        cpSideIndexBar.setNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight(this));
        // setOverlayView returns the bar itself, which allows the chained listener call.
        cpSideIndexBar.setOverlayView(cpOverlay).setOnSectionSelectListener(this);
        cpSearchBox.addTextChangedListener(this);
    }

    /**
     * initData overwrites this field from the intent before initCityData reads it. A value set
     * after initCityData does not change the built list.
     */
    public void setLocatedCity(LocatedCity location) {
        locatedCity = location;
    }

    public void setHotCities(List<City> hotCities) {
        // A null or empty list is ignored, so the current hot cities stay.
        if (hotCities != null && !hotCities.isEmpty()) {
            this.hotCities = hotCities;
        }
    }

    public void updateLocateStatus(LocatedCity location, int state) {
        // Requires initViews to have run, because adapter is null until then.
        adapter.updateLocatedCity(location, state);
    }

    @Override
    public void onSectionSelected(String name, int position) {
        // Scrolls by section name only; the position argument is not used.
        adapter.scrollToSection(name);
    }

    @Override
    public void onCityClicked(int position, CityItem city) {
        // The screen is finished before the city is posted. The list position is not included in
        // the payload.
        NewCitySelectionActivity.this.finish();
        EventBusHelper.postSticky(new CodedPayload<>(4473924, city));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // An empty keyword restores the full list and hides both the clear button and the empty
        // view.
        if (TextUtils.isEmpty(keyword)) {
            cpClearAll.setVisibility(View.GONE);
            cpEmptyView.setVisibility(View.GONE);
            filteredCities = cityList;
            sectionDecoration.setCities(filteredCities);
            adapter.updateCityList(filteredCities);
        } else {
            cpClearAll.setVisibility(View.VISIBLE);
            // The search result is set on the section decoration before the null or empty check,
            // so the decoration can receive null.
            filteredCities = cityDataProvider.searchCities(keyword);
            sectionDecoration.setCities(filteredCities);
            // With no match, only the empty view is shown and the adapter keeps the previous list.
            // For example, after "北" and then a keyword matching nothing, the adapter still holds
            // the results for "北".
            if (filteredCities == null || filteredCities.isEmpty()) {
                cpEmptyView.setVisibility(View.VISIBLE);
            } else {
                cpEmptyView.setVisibility(View.GONE);
                adapter.updateCityList(filteredCities);
            }
        }
        // Every text change, including clearing, returns the list to the top.
        cpCityRecyclerview.scrollToPosition(0);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Only an exact empty string counts as "no location". A missing extra is null, so it takes
        // the else branch and creates a LocatedCity whose name is null.
        if ("".equals(getIntent().getStringExtra("current_city"))) {
            locatedCity = null;
        } else {
            locatedCity = new LocatedCity(getIntent().getStringExtra("current_city"), "未知", "0");
        }
        // initCityData must come first because initViews builds the decoration and adapter from
        // the lists it fills.
        initCityData();
        initViews();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_new_city_selction, null);
        // Fills every @BindView field from the inflated view; the list and search code need those
        // fields to be non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.select_city);
    }

    @Override
    public void onListCleared() {
    }


}
