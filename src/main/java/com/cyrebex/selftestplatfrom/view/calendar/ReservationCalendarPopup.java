/*
 * Shows a full-width popup with a calendar grid, three consecutive month tabs and a
 * morning/afternoon session picker, and reports the chosen date and session times to a listener.
 * Each tab click or arrow page rebuilds the adapter's days for one month, then calls
 * loadDoctorDuty, whose asynchronous response marks each day's reservation state and preselects
 * the first current-or-future date. Tapping a day or receiving duty data runs
 * applyReservationState, which enables or disables the two session layouts. A click on an enabled
 * session passes selectedDate and the begin and end times cut from that session's text to
 * OnDateChosenListener.
 */
package com.cyrebex.selftestplatfrom.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.h.CalendarAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.bean.DoctorDutyBean;
import com.cyrebex.selftestplatfrom.bean.calendar.DateEntity;
import com.cyrebex.selftestplatfrom.util.DateTimeUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Popup calendar window for selecting reservation dates and time slots.
 */
public class ReservationCalendarPopup extends PopupWindow implements View.OnClickListener {
    private View rootView;

    private Button leftTab;
    private Button middleTab;
    private Button rightTab;
    private ImageView prevArrow;
    private ImageView nextArrow;
    private GridView gridView;
    private CalendarAdapter adapter;
    private TextView dateView;
    private TextView weekView;
    private LinearLayout subscribePage;
    /**
     * Public and set through setOnDateChosenListener; while it is null, day taps still update the
     * session buttons but never select a day or show the detail page, and session clicks report
     * nothing.
     */
    public OnDateChosenListener listener;
    private String hospitalName;
    private String projectName;
    private TextView hospitalView;
    private TextView projectView;
    private String morningText;
    private String afternoonText;
    /**
     * Neither mode nor periodIndex is read by this class beyond the constructor, which hands mode
     * to the adapter through setYear and periodIndex through setMonth.
     */
    private int mode;
    private int periodIndex;
    private LinearLayout morningLayout;
    private LinearLayout afternoonLayout;
    private TextView morningLabel;
    private TextView morningTimeLabel;
    private TextView afternoonLabel;
    private TextView afternoonTimeLabel;
    private String doctorId;
    /**
     * Public date string handed to the listener. The constructor, day taps, duty responses, tab
     * and arrow clicks and shiftDate all overwrite it, so it follows the most recent of these.
     */
    public String selectedDate;
    private int selectedIndex = -1;
    /**
     * Holds the three yyyy-MM months shown on the left, middle and right tabs. The arrow handlers
     * copy the tab texts back into it, so it stays equal to the tabs after every page change.
     */
    private String[] monthLabels = new String[3];

    final int morningIndex = 0;
    final int afternoonIndex = 1;

    /**
     * The date argument may be empty, and then today is used. Both session texts must contain a
     * hyphen with one character on each side of it, because onClick cuts the begin and end times
     * out around that hyphen.
     */
    public ReservationCalendarPopup(String doctorId, Context context, String date, int mode, int periodIndex,
                                    String hospitalName, String projectName, String morningText, String afternoonText,
                                    String explain) {
        this.mode = mode;
        this.periodIndex = periodIndex;
        this.hospitalName = hospitalName;
        this.projectName = projectName;
        this.morningText = morningText;
        this.afternoonText = afternoonText;
        this.afternoonText = afternoonText;
        this.doctorId = doctorId;

        // Inflate the content view layout.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.calendar_poup, null);

        // The popup spans the full screen width.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        setContentView(rootView);
        setWidth(screenWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // ARGB value 0 gives a fully transparent background, so only the inflated layout is
        // visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        gridView = (GridView) rootView.findViewById(R.id.list);
        prevArrow = (ImageView) rootView.findViewById(R.id.iv_left);
        prevArrow.setOnClickListener(this);
        nextArrow = (ImageView) rootView.findViewById(R.id.iv_right);
        nextArrow.setOnClickListener(this);

        leftTab = (Button) rootView.findViewById(R.id.btn_left);
        leftTab.setOnClickListener(this);
        rightTab = (Button) rootView.findViewById(R.id.btn_right);
        rightTab.setOnClickListener(this);
        middleTab = (Button) rootView.findViewById(R.id.btn_middle);
        middleTab.setOnClickListener(this);

        dateView = (TextView) rootView.findViewById(R.id.tv_subscribed_date);
        TextView isExplainView = (TextView) rootView.findViewById(R.id.yv_is_explain);
        weekView = (TextView) rootView.findViewById(R.id.tv_subscribed_week);
        hospitalView = (TextView) rootView.findViewById(R.id.tv_hospital_name);
        projectView = (TextView) rootView.findViewById(R.id.tv_project_name);
        subscribePage = (LinearLayout) rootView.findViewById(R.id.ll_subscribe_page);

        morningLayout = (LinearLayout) rootView.findViewById(R.id.ll_morning);
        morningLayout.setOnClickListener(this);
        afternoonLayout = (LinearLayout) rootView.findViewById(R.id.ll_afternoon);
        afternoonLayout.setOnClickListener(this);

        morningLabel = (TextView) rootView.findViewById(R.id.tv_morning);
        morningTimeLabel = (TextView) rootView.findViewById(R.id.tv_morning_time);
        afternoonLabel = (TextView) rootView.findViewById(R.id.tv_afternoon);
        afternoonTimeLabel = (TextView) rootView.findViewById(R.id.tv_afternoon_time);

        // Falls back to today's date in yyyy-MM-dd form when no date is given, so the grid and the
        // tabs always have a month to start from.
        String baseDate = date;
        if (TextUtils.isEmpty(date)) {
            baseDate = DateFormatter.getCurrentDate("yyyy-MM-dd");
        }

        selectedDate = baseDate;
        isExplainView.setText(explain);
        // The explanation line takes space only when there is text to show; otherwise GONE removes
        // it from the layout.
        if (!TextUtils.isEmpty(explain)) {
            isExplainView.setVisibility(View.VISIBLE);
        } else {
            isExplainView.setVisibility(View.GONE);
        }

        // The tabs show the base month and the two months after it. For a base date in month M,
        // they read M, M+1 and M+2, each formatted as yyyy-MM.
        monthLabels[0] = DateFormatter.formatDate(baseDate, "yyyy-MM");
        monthLabels[1] = DateFormatter.formatDate(DateFormatter.shiftMonth(baseDate, 1), "yyyy-MM");
        monthLabels[2] = DateFormatter.formatDate(DateFormatter.shiftMonth(baseDate, 2), "yyyy-MM");

        leftTab.setText(monthLabels[0]);
        middleTab.setText(monthLabels[1]);
        rightTab.setText(monthLabels[2]);

        // The left tab starts highlighted, matching the base month that the grid shows first.
        leftTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
        leftTab.setTextColor(Color.parseColor("#FFFFFF"));

        // The adapter must hold the base month's days before loadDoctorDuty runs, because the duty
        // callback marks whatever cells the adapter holds when the response arrives.
        adapter = new CalendarAdapter(context);
        adapter.setItems(DateFormatter.buildDays(baseDate));

        gridView.setAdapter(adapter);
        adapter.setYearMonth(baseDate);
        adapter.setYear(mode);
        adapter.setMonth(periodIndex);

        // The first duty load asks for the starting month shown on the first tab.
        loadDoctorDuty(doctorId,
                DateTimeUtils.getYearFromString(monthLabels[0].trim()),
                DateTimeUtils.getMonthFromString(monthLabels[0].trim()));

        // Handles a tap on a grid cell by updating the session buttons and, for a cell that
        // carries a date, selecting it and filling the detail page.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DateEntity dateEntity = adapter.getItems().get(position);
                // This runs for every tapped cell, including cells with no date, so the session
                // buttons change even when the tap selects nothing.
                applyReservationState(dateEntity, true);

                // Selection needs both a listener and a non-empty date; taps on cells without a
                // date leave the earlier selection and the page as they were.
                if (listener != null && !TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).date)) {
                    adapter.setSelectedPosition(position);
                    subscribePage.setVisibility(View.VISIBLE);
                    dateView.setText(((DateEntity) adapter.getItem(position)).date);
                    weekView.setText(((DateEntity) adapter.getItem(position)).weekName);
                    hospitalView.setText(hospitalName);
                    projectView.setText(projectName);
                    morningTimeLabel.setText(morningText);
                    afternoonTimeLabel.setText(afternoonText);

                    // Later session clicks report this value, so the listener receives the date of
                    // the most recent tapped day.
                    selectedDate = ((DateEntity) adapter.getItem(position)).date;
                }
            }
        });
    }

    /**
     * Turns a cell's reservation state into the enabled state of the two session layouts. A state
     * names the session that becomes unavailable: MORNING leaves only the afternoon enabled,
     * AFTERNOON only the morning, and ALL disables both.
     */
    private void applyReservationState(DateEntity dateEntity, boolean showPage) {
        DateEntity.ReservationState state = dateEntity.mReservationState;
        // A cell that the duty data never marked has no state, and both sessions stay selectable.
        if (state == null) {
            updateSessionButtons(true, true);
            return;
        }

        // Example: a cell marked MORNING calls updateSessionButtons(false, true), so the morning
        // layout is disabled and shows its alternate label, while the afternoon stays clickable.
        switch (state) {
            case ALL:
                updateSessionButtons(false, false);
                break;
            case MORNING:
                updateSessionButtons(false, true);
                break;
            case AFTERNOON:
                updateSessionButtons(true, false);
                break;
            default:
                updateSessionButtons(true, true);
        }
    }

    /**
     * Fetches the doctor's duty for one year and month and writes it into the current grid cells.
     * The callback reads the adapter when the response arrives, not when the request was made, so
     * callers rebuild the grid for the requested month first.
     */
    private void loadDoctorDuty(String doctorId, String year, String month) {
        // Without a doctor id no request is made, and the cells keep the states they already have.
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }

        // The year and month pass through ParamEncoder, while doctorId and the stored user id are
        // sent as they are.
        RetrofitClient.getApiService()
                .getDoctorDuty(doctorId, SpUtils.getUserId(), ParamEncoder.encode(year), ParamEncoder.encode(month))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An unsuccessful HTTP response is dropped without any message; only a
                        // successful one is parsed.
                        if (response.isSuccessful()) {
                            LogUtil.d("okhttp", response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String message = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            // A status of "0" means the body holds duty data; any other status
                            // shows the server's errorMsg as a toast.
                            if ("0".equals(status)) {
                                DoctorDutyBean bean = JsonUtils.fromJson(response.body(), DoctorDutyBean.class);
                                // A null duty list leaves the grid unchanged, and the preselection
                                // below is skipped as well.
                                if (bean.getDoctorduty() != null) {
                                    for (DoctorDutyBean.DoctordutyBean duty : bean.getDoctorduty()) {
                                        for (DateEntity entity : adapter.getData()) {
                                            // Duty entries are matched to cells by day of month
                                            // alone, and cells with a null date are never marked.
                                            // The year and month are taken from the request.
                                            if (entity.date != null && entity.day.equals(DateTimeUtils.getDayOfMonth(duty.getSdatetime()))) {
                                                // Code "1" marks MORNING, "2" marks AFTERNOON and
                                                // "3" marks ALL; any other code leaves the cell's
                                                // existing state.
                                                switch (duty.getBisallday()) {
                                                    case "1":
                                                        entity.mReservationState = DateEntity.ReservationState.MORNING;
                                                        break;
                                                    case "2":
                                                        entity.mReservationState = DateEntity.ReservationState.AFTERNOON;
                                                        break;
                                                    case "3":
                                                        entity.mReservationState = DateEntity.ReservationState.ALL;
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                    // Redraws the grid so that the new states appear before the
                                    // preselection below.
                                    adapter.notifyDataSetChanged();
                                    // Finds the first cell whose date
                                    // DateFormatter.isCurrentOrFuture accepts; stays -1 when no
                                    // cell in the month qualifies.
                                    int todayIndex = -1;
                                    for (int i = 0; i < adapter.getItems().size(); i++) {
                                        if (adapter.getItems().get(i).date != null
                                                && DateFormatter.isCurrentOrFuture(adapter.getItems().get(i).date)) {
                                            todayIndex = i;
                                            break;
                                        }
                                    }

                                    // When a qualifying date exists, the detail page is shown for
                                    // it as if the user had tapped it. Otherwise the page keeps
                                    // the visibility set by the caller, which is INVISIBLE after a
                                    // tab or arrow click.
                                    if (todayIndex != -1) {
                                        subscribePage.setVisibility(View.VISIBLE);
                                        dateView.setText(((DateEntity) adapter.getItem(todayIndex)).date);
                                        weekView.setText(((DateEntity) adapter.getItem(todayIndex)).weekName);
                                        hospitalView.setText(hospitalName);
                                        projectView.setText(projectName);
                                        morningTimeLabel.setText(morningText);
                                        afternoonTimeLabel.setText(afternoonText);
                                        selectedDate = ((DateEntity) adapter.getItem(todayIndex)).date;
                                        // Sets the session buttons from this cell's state so that
                                        // the preselected day cannot offer a session marked off.
                                        applyReservationState((DateEntity) adapter.getItem(todayIndex), false);
                                        adapter.setSelectedPosition(todayIndex);
                                    }
                                }
                            } else if (!"0".equals(status)) {
                                ToastUtils.showToast(message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtil.d("okHttp", t.getMessage());
                    }
                });
    }

    /**
     * Shows each session layout as enabled or disabled. Both branches also reset the label colours
     * to grey, which clears the white highlight left by an earlier session choice.
     */
    private void updateSessionButtons(boolean morningEnabled, boolean afternoonEnabled) {
        // Android does not call the click listener of a disabled view, so a disabled session
        // cannot reach onClick.
        morningLayout.setEnabled(morningEnabled);
        afternoonLayout.setEnabled(afternoonEnabled);

        // An enabled session gets the grey stroke and its plain label; a disabled one gets the
        // other stroke drawable and the alternate label text. The text colours are the same in
        // both branches.
        if (morningEnabled) {
            morningLayout.setBackgroundResource(R.drawable.dialog_grey_stroke);
            morningLabel.setTextColor(Color.parseColor("#999999"));
            morningTimeLabel.setTextColor(Color.parseColor("#999999"));
            morningLabel.setText("上午");
        } else {
            morningLayout.setBackgroundResource(R.drawable.dialog_gary_stroke);
            morningLabel.setTextColor(Color.parseColor("#999999"));
            morningTimeLabel.setTextColor(Color.parseColor("#999999"));
            morningLabel.setText("上午（休）");
        }

        if (afternoonEnabled) {
            afternoonLayout.setBackgroundResource(R.drawable.dialog_grey_stroke);
            afternoonLabel.setTextColor(Color.parseColor("#999999"));
            afternoonTimeLabel.setTextColor(Color.parseColor("#999999"));
            afternoonLabel.setText("下午");
        } else {
            afternoonLayout.setBackgroundResource(R.drawable.dialog_gary_stroke);
            afternoonLabel.setTextColor(Color.parseColor("#999999"));
            afternoonTimeLabel.setTextColor(Color.parseColor("#999999"));
            afternoonLabel.setText("下午（休）");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Moves selectedDate by one month, back for direction 0 and forward for direction 1, and
     * rebuilds the grid for the new month. It changes neither the tabs nor the duty marks, and any
     * other direction value does nothing.
     */
    public void shiftDate(int direction) {
        switch (direction) {
            case 0:
                // Moves selectedDate back one month and shows that month's days in the grid.
                selectedDate = DateFormatter.shiftMonth(selectedDate, -1);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                List<String> tabs = new ArrayList<>();
                tabs.add(0, leftTab.getText().toString());
                tabs.add(1, middleTab.getText().toString());
                tabs.add(2, rightTab.getText().toString());

                for (int i = 0; i < monthLabels.length; i++) {
                    String current = DateFormatter.formatDate(selectedDate, "yyyy-MM");
                    tabs.get(i).equals(current);
                }
                break;
            case 1:
                // Moves selectedDate forward one month and shows that month's days in the grid.
                selectedDate = DateFormatter.shiftMonth(selectedDate, 1);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());
                break;
        }
    }

    /**
     * Routes clicks from the two arrows, the three month tabs and the two session layouts, all of
     * which register this popup as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Because the tab text is zero-padded yyyy-MM, plain string comparison orders
                // months correctly. The back arrow is refused while the left tab shows the current
                // month or an earlier one.
                if (leftTab.getText().toString().compareTo(DateFormatter.getCurrentDate("yyyy-MM")) <= 0) {
                    ToastUtils.showToast("请选择合理的预约日期");
                    return;
                }
                // Hides the detail page until the duty response preselects a date in the new
                // month.
                subscribePage.setVisibility(View.INVISIBLE);

                // Each tab moves back three months, so tabs reading A, A+1 and A+2 become A-3, A-2
                // and A-1.
                leftTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[0], -3), "yyyy-MM"));
                middleTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[1], -3), "yyyy-MM"));
                rightTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[2], -3), "yyyy-MM"));
                // Copies the new tab texts into monthLabels so that the next page change and the
                // tab clicks start from the months shown.
                monthLabels[0] = leftTab.getText().toString();
                monthLabels[1] = middleTab.getText().toString();
                monthLabels[2] = rightTab.getText().toString();

                // A page change always selects the left tab, so its month is the one loaded below.
                leftTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                middleTab.setBackgroundResource(R.drawable.white_big_corner_shape);
                rightTab.setBackgroundResource(R.drawable.white_big_corner_shape);

                leftTab.setTextColor(Color.parseColor("#FFFFFF"));
                middleTab.setTextColor(Color.parseColor("#999999"));
                rightTab.setTextColor(Color.parseColor("#999999"));

                // Rebuilds the grid for the left tab's month before the duty request, because the
                // response marks whatever cells the adapter holds when it arrives.
                selectedDate = DateFormatter.shiftMonth(monthLabels[0], 0);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                // Requests duty for the left tab's month, the month now shown in the grid.
                loadDoctorDuty(doctorId,
                        DateTimeUtils.getYearFromString(leftTab.getText().toString().trim()),
                        DateTimeUtils.getMonthFromString(leftTab.getText().toString().trim()));
                break;
            case R.id.iv_right:
                // The forward arrow has no limit; each click moves all three tabs three months
                // later and reloads as the back arrow does.
                subscribePage.setVisibility(View.INVISIBLE);
                leftTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[0], 3), "yyyy-MM"));
                middleTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[1], 3), "yyyy-MM"));
                rightTab.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[2], 3), "yyyy-MM"));
                monthLabels[0] = leftTab.getText().toString();
                monthLabels[1] = middleTab.getText().toString();
                monthLabels[2] = rightTab.getText().toString();

                leftTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                middleTab.setBackgroundResource(R.drawable.white_big_corner_shape);
                rightTab.setBackgroundResource(R.drawable.white_big_corner_shape);

                leftTab.setTextColor(Color.parseColor("#FFFFFF"));
                middleTab.setTextColor(Color.parseColor("#999999"));
                rightTab.setTextColor(Color.parseColor("#999999"));

                selectedDate = DateFormatter.shiftMonth(monthLabels[0], 0);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                loadDoctorDuty(doctorId,
                        DateTimeUtils.getYearFromString(leftTab.getText().toString().trim()),
                        DateTimeUtils.getMonthFromString(leftTab.getText().toString().trim()));
                break;
            // The three tab handlers work the same way: rebuild the grid for that tab's month,
            // highlight that tab, then fetch its duty, which preselects a date and shows the page
            // again.
            case R.id.btn_left:
                subscribePage.setVisibility(View.INVISIBLE);

                selectedDate = DateFormatter.shiftMonth(monthLabels[0], 0);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                leftTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                middleTab.setBackgroundResource(R.drawable.white_big_corner_shape);
                rightTab.setBackgroundResource(R.drawable.white_big_corner_shape);

                leftTab.setTextColor(Color.parseColor("#FFFFFF"));
                middleTab.setTextColor(Color.parseColor("#999999"));
                rightTab.setTextColor(Color.parseColor("#999999"));

                loadDoctorDuty(doctorId,
                        DateTimeUtils.getYearFromString(leftTab.getText().toString().trim()),
                        DateTimeUtils.getMonthFromString(leftTab.getText().toString().trim()));
                break;
            // The middle tab shows the second month of the current page, monthLabels[1].
            case R.id.btn_middle:
                subscribePage.setVisibility(View.INVISIBLE);

                selectedDate = DateFormatter.shiftMonth(monthLabels[1], 0);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                middleTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                leftTab.setBackgroundResource(R.drawable.white_big_corner_shape);
                rightTab.setBackgroundResource(R.drawable.white_big_corner_shape);

                middleTab.setTextColor(Color.parseColor("#FFFFFF"));
                leftTab.setTextColor(Color.parseColor("#999999"));
                rightTab.setTextColor(Color.parseColor("#999999"));

                loadDoctorDuty(doctorId,
                        DateTimeUtils.getYearFromString(middleTab.getText().toString().trim()),
                        DateTimeUtils.getMonthFromString(middleTab.getText().toString().trim()));
                break;
            // The right tab shows the third month of the current page, monthLabels[2].
            case R.id.btn_right:
                subscribePage.setVisibility(View.INVISIBLE);

                selectedDate = DateFormatter.shiftMonth(monthLabels[2], 0);
                adapter.setItems(DateFormatter.buildDays(selectedDate));
                adapter.setYearMonth(selectedDate);
                adapter.setSelectedPosition(DateFormatter.getTodayIndex());

                rightTab.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                leftTab.setBackgroundResource(R.drawable.white_big_corner_shape);
                middleTab.setBackgroundResource(R.drawable.white_big_corner_shape);

                rightTab.setTextColor(Color.parseColor("#FFFFFF"));
                leftTab.setTextColor(Color.parseColor("#999999"));
                middleTab.setTextColor(Color.parseColor("#999999"));

                loadDoctorDuty(doctorId,
                        DateTimeUtils.getYearFromString(rightTab.getText().toString().trim()),
                        DateTimeUtils.getMonthFromString(rightTab.getText().toString().trim()));
                break;
            case R.id.ll_morning:
                // Highlights the morning session. The afternoon background is reset only when that
                // session is enabled, so a disabled afternoon keeps its disabled stroke.
                morningLayout.setBackgroundResource(R.drawable.yellow_corner_shape);
                if (afternoonLayout.isEnabled()) {
                    afternoonLayout.setBackgroundResource(R.drawable.dialog_grey_stroke);
                }
                ((TextView) rootView.findViewById(R.id.tv_morning_time)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) rootView.findViewById(R.id.tv_morning)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) rootView.findViewById(R.id.tv_afternoon_time)).setTextColor(Color.parseColor("#999999"));
                ((TextView) rootView.findViewById(R.id.tv_afternoon)).setTextColor(Color.parseColor("#999999"));

                // The begin time ends one character before the hyphen and the end time starts two
                // characters after it. For "08:00 - 12:00" the hyphen is at index 6, giving
                // substring(0, 5) = "08:00" and substring(8) = "12:00". A text with no hyphen
                // throws StringIndexOutOfBoundsException.
                if (listener != null) {
                    listener.onDateChosen(selectedDate,
                            morningText.substring(0, morningText.indexOf("-") - 1),
                            morningText.substring(morningText.indexOf("-") + 2, morningText.length()));
                }
                break;
            case R.id.ll_afternoon:
                // Same as the morning case with the roles swapped: the morning background is reset
                // only when that session is enabled.
                if (morningLayout.isEnabled()) {
                    morningLayout.setBackgroundResource(R.drawable.dialog_grey_stroke);
                }
                afternoonLayout.setBackgroundResource(R.drawable.yellow_corner_shape);
                ((TextView) rootView.findViewById(R.id.tv_morning_time)).setTextColor(Color.parseColor("#999999"));
                ((TextView) rootView.findViewById(R.id.tv_morning)).setTextColor(Color.parseColor("#999999"));
                ((TextView) rootView.findViewById(R.id.tv_afternoon_time)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) rootView.findViewById(R.id.tv_afternoon)).setTextColor(Color.parseColor("#ffffff"));

                // Cuts the afternoon text around its hyphen with the same offsets as the morning
                // case.
                if (listener != null) {
                    listener.onDateChosen(selectedDate,
                            afternoonText.substring(0, afternoonText.indexOf("-") - 1),
                            afternoonText.substring(afternoonText.indexOf("-") + 2, afternoonText.length()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from a session click with selectedDate and the begin and end times cut from that
     * session's text.
     */
    public interface OnDateChosenListener {
        void onDateChosen(String date, String beginTime, String endTime);
    }

    public void setOnDateChosenListener(OnDateChosenListener listener) {
        this.listener = listener;
    }

    /**
     * A fling whose horizontal travel exceeds 100 pixels changes the grid month through shiftDate.
     * A rightward fling goes to the previous month and a leftward fling to the next.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // diffX is the end x minus the start x, so a positive value is a rightward swipe;
            // moves of 100 pixels or less in either direction do nothing.
            if (diffX > 100) {
                shiftDate(0);
            } else if (diffX < -100) {
                shiftDate(1);
            }
            // Returns true for every fling, whether or not the month changed.
            return true;
        }
    };
}
