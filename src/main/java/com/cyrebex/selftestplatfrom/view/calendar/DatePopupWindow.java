/*
 * Shows a popup booking calendar with four parts: a day grid backed by DateMonthAdapter, three
 * month buttons covering the start month and the next two, arrows that page those buttons by three
 * months, and a panel with the chosen day, hospital, project and morning and afternoon times. The
 * shared field date holds the month or day in view and moves through the constructor and the
 * button, arrow, swipe and grid handlers. dateSelectArray mirrors the three button labels so
 * paging can shift them. Picking a grid day fills in and reveals the panel, and tapping the
 * morning or afternoon slot then hands date and that slot's start and end times to the registered
 * OnItemClick. setOnItemClick must be called before any day can be picked, because the grid
 * handler ignores taps while no listener is set.
 */
package com.cyrebex.selftestplatfrom.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.cyrebex.selftestplatfrom.adapter.calendar.DateMonthAdapter;
import com.cyrebex.selftestplatfrom.bean.calendar.DateEntity;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own OnClickListener for the arrows, the three month buttons and both time
 * slots, and onClick dispatches those taps by view id.
 */
public class DatePopupWindow extends PopupWindow implements View.OnClickListener {
	private GridView gridView;
	private ImageView ivLeft;
	private ImageView ivRight;
	private DateMonthAdapter adapter;
	private View conentView;
	private Button btn_left, btn_middle, btn_right;
	private LinearLayout llSubscribePage;
	private TextView tvSelectedDate;
	private TextView tvSelectedWeek;
	private TextView tvHosName;
	private TextView tvProName;
	private LinearLayout llMorning;
	private LinearLayout llAfternoon;
	private String subMorning;
	private String subAfternoon;
	private String hosName;
	private String proName;
	private TextView tvMorningTime;
	private TextView tvAfternoonTime;
	private int isSatShow;  //周六是否显示，0不显示，1显示
	private int isSunShow;  //周日是否显示，0不显示，1显示

	/**
	 * Labels of the three month buttons in "yyyy-MM" form, with index 0 on the left and 2 on the
	 * right. The arrow handlers shift these values and then copy them back from the buttons, so
	 * they must always match the button text.
	 */
	private String[] dateSelectArray = new String[3];
	private int currentPosition = -1;
	/**
	 * The date the grid and the callback work from. It is set in the constructor (today if empty)
	 * and replaced by a month when the buttons, arrows or a swipe change the month. A picked grid
	 * cell replaces it with a full day, and it is the first argument passed to OnItemClick.
	 */
	public String date;

	// 预约时段点击监听器
	public interface OnItemClick {
		/**
		 * Receives the current date plus the start and end of the tapped time slot; it is called
		 * from onClick only.
		 */
		public void onItemClick(String date, String startTime, String endTime);
	}

	public OnItemClick onItemClick;

	/**
	 * @param context
	 * @param date        当前预约的日期
	 * @param isSatShow   周六是否显示，0不显示，1显示
	 * @param isSunShow   周日是否显示，0不显示，1显示
	 * @param hosName   预约医院名称
	 * @param proName   被预约项目名称
	 * @param subMorning  预约上午时间
	 * @param subAfternoon  预约下午时间
	 */
	public DatePopupWindow(Context context, String date, int isSatShow, int isSunShow,
						   String hosName, String proName, String subMorning, String subAfternoon) {
		this.isSatShow = isSatShow;
		this.isSunShow = isSunShow;
		this.hosName = hosName;
		this.proName = proName;
		this.subMorning = subMorning;
		this.subAfternoon = subAfternoon;
		// Inflated with a null parent, so the popup sizes itself below instead of taking layout
		// params from a container.
		conentView = LayoutInflater.from(context).inflate(R.layout.calendar_poup, null);
		final int h = context.getResources().getDisplayMetrics().heightPixels;
		final int w = context.getResources().getDisplayMetrics().widthPixels;

		// 设置弹出窗体的View
		setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(w);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 刷新状态
		this.update();
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置背景后，点back键和其他地方可使其消失
		this.setBackgroundDrawable(dw);


		gridView = (GridView) conentView.findViewById(R.id.list);

		ivLeft = (ImageView) conentView.findViewById(R.id.iv_left);
		ivLeft.setOnClickListener(this);

		ivRight = (ImageView) conentView.findViewById(R.id.iv_right);
		ivRight.setOnClickListener(this);

		btn_left = (Button) conentView.findViewById(R.id.btn_left);
		btn_left.setOnClickListener(this);

		btn_right = (Button) conentView.findViewById(R.id.btn_right);
		btn_right.setOnClickListener(this);

		btn_middle = (Button) conentView.findViewById(R.id.btn_middle);
		btn_middle.setOnClickListener(this);

		tvSelectedDate = (TextView) conentView.findViewById(R.id.tv_subscribed_date);
		tvSelectedWeek = (TextView) conentView.findViewById(R.id.tv_subscribed_week);
		tvHosName = (TextView) conentView.findViewById(R.id.tv_hospital_name);
		tvProName = (TextView) conentView.findViewById(R.id.tv_project_name);
		llSubscribePage = (LinearLayout) conentView.findViewById(R.id.ll_subscribe_page);

		llMorning = (LinearLayout) conentView.findViewById(R.id.ll_morning);
		llMorning.setOnClickListener(this);
		llAfternoon = (LinearLayout) conentView.findViewById(R.id.ll_afternoon);
		llAfternoon.setOnClickListener(this);
		tvMorningTime = (TextView) conentView.findViewById(R.id.tv_morning_time);
		tvAfternoonTime = (TextView) conentView.findViewById(R.id.tv_afternoon_time);

		// An empty date falls back to today in "yyyy-MM-dd" form, so the month labels below always
		// have a base date.
		this.date = date;
		if (TextUtils.isEmpty(this.date)) {
			this.date = DateFormatter.getCurrentDate("yyyy-MM-dd");
		}

		// The buttons cover the base month and the next two, so a base month M gives the labels M,
		// M+1 and M+2. The left button is highlighted to match the grid, which starts on the base
		// date's month.
		dateSelectArray[0] = DateFormatter.formatDate(this.date, "yyyy-MM");
		dateSelectArray[1] = DateFormatter.formatDate(DateFormatter.shiftMonth(this.date, 1), "yyyy-MM");
		dateSelectArray[2] = DateFormatter.formatDate(DateFormatter.shiftMonth(this.date, 2), "yyyy-MM");

		btn_left.setText(dateSelectArray[0]);
		btn_middle.setText(dateSelectArray[1]);
		btn_right.setText(dateSelectArray[2]);
		btn_left.setBackgroundResource(R.drawable.blue_big_corner_shape);
		btn_left.setTextColor(Color.parseColor("#FFFFFF"));

		adapter = new DateMonthAdapter(context);

		adapter.setData(DateFormatter.buildDays(this.date));
		gridView.setAdapter(adapter);

		adapter.setDateString(this.date);
		adapter.setIsSatShow(isSatShow);
		adapter.setIsSunShow(isSunShow);
		// The initial selection comes from DateFormatter's today index, not from the position of
		// the passed date.
		adapter.setSelectedPosition(DateFormatter.getTodayIndex());

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Weekend cells are recognised only by the week name strings "周六" and "周日", so a
				// cell with an empty week name takes the weekday branch. A Saturday with isSatShow
				// 0, or a Sunday with isSunShow 0, returns without selecting; with the flag set to
				// 1 the cell is handled like a weekday. A weekend flag with any other value leaves
				// the tap without effect.
				if (!TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).weekName)
						&& (((DateEntity) adapter.getItem(position)).weekName.equals("周日")
						|| ((DateEntity) adapter.getItem(position)).weekName.equals("周六"))) {
					// 周六是否显示，0不显示，1显示
					if (isSatShow == 0 &&
							((DateEntity) adapter.getItem(position)).weekName.equals("周六")) {
						return;
					} else if (isSatShow == 1 &&
							((DateEntity) adapter.getItem(position)).weekName.equals("周六")) {
						// Selection needs both a registered listener and a non-empty cell date, so
						// cells with an empty date, and any tap made before setOnItemClick, are
						// ignored.
						if (onItemClick != null && !TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).date)) {
							adapter.setSelectedPosition(position);
							llSubscribePage.setVisibility(View.VISIBLE);
							tvSelectedDate.setText(((DateEntity) adapter.getItem(position)).date);
							tvSelectedWeek.setText(((DateEntity) adapter.getItem(position)).weekName);
							tvHosName.setText(hosName);
							tvProName.setText(proName);
							tvMorningTime.setText(subMorning);
							tvAfternoonTime.setText(subAfternoon);
							// Storing the full day here is what the morning and afternoon handlers
							// later pass to OnItemClick.
							DatePopupWindow.this.date = ((DateEntity) adapter.getItem(position)).date;
						}
					}

					// 周日是否显示，0不显示，1显示
					if (isSunShow == 0 &&
							((DateEntity) adapter.getItem(position)).weekName.equals("周日")) {
						return;
					} else if (isSunShow == 1 &&
							((DateEntity) adapter.getItem(position)).weekName.equals("周日")) {
						if (onItemClick != null && !TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).date)) {
							adapter.setSelectedPosition(position);
							llSubscribePage.setVisibility(View.VISIBLE);
							tvSelectedDate.setText(((DateEntity) adapter.getItem(position)).date);
							tvSelectedWeek.setText(((DateEntity) adapter.getItem(position)).weekName);
							tvHosName.setText(hosName);
							tvProName.setText(proName);
							tvMorningTime.setText(subMorning);
							tvAfternoonTime.setText(subAfternoon);
							DatePopupWindow.this.date = ((DateEntity) adapter.getItem(position)).date;
						}
					}

				} else if (onItemClick != null && !TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).date)) {
					adapter.setSelectedPosition(position);
					llSubscribePage.setVisibility(View.VISIBLE);
					tvSelectedDate.setText(((DateEntity) adapter.getItem(position)).date);
					tvSelectedWeek.setText(((DateEntity) adapter.getItem(position)).weekName);
					tvHosName.setText(hosName);
					tvProName.setText(proName);
					tvMorningTime.setText(subMorning);
					tvAfternoonTime.setText(subAfternoon);
					DatePopupWindow.this.date = ((DateEntity) adapter.getItem(position)).date;
				}
			}
		});
	}


	/**
	 * Swipe directions for doResult: RIGHT moves back one month and LEFT moves forward one.
	 */
	final int RIGHT = 0;
	final int LEFT = 1;

	/**
	 * 手指滑动监听
	 */
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only the horizontal distance between the fling's start and end points decides the
			// move, and it must exceed 100 pixels either way. Shorter flings change nothing but
			// are still reported as consumed by returning true.
			float x = e2.getX() - e1.getX();
			float y = e2.getY() - e1.getY();

			if (x > 100) {
				doResult(RIGHT);

			} else if (x < -100) {
				doResult(LEFT);
			}
			return true;
		}
	};

	/**
	 * Moves date one month back for RIGHT or forward for LEFT and rebuilds the grid for it; any
	 * other action does nothing. The month buttons, dateSelectArray and the day panel are left
	 * unchanged.
	 */
	public void doResult(int action) {
		switch (action) {
			case RIGHT:
				date = DateFormatter.shiftMonth(date, -1);
				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());
				Log.e("dp_debug", "go right");
				String currentMonth = DateFormatter.formatDate(date, "yyyy-MM");
				List<String> monthList = new ArrayList<>();
				monthList.add(0, btn_left.getText().toString());
				monthList.add(1, btn_middle.getText().toString());
				monthList.add(2, btn_right.getText().toString());
				for(int i = 0; i < 3; i++){
					if(monthList.get(i).equals(currentMonth)){
					}
				}

				break;
			case LEFT:
				date = DateFormatter.shiftMonth(date, 1);
				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());
				Log.e("dp_debug", "go left");
				break;
			default:
				break;
		}
	}

	/**
	 * Must be set before grid days can be selected, and the same listener receives the slot
	 * callbacks.
	 */
	public void setOnItemClick(OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.iv_left:
				// Paging back stops when the first visible month is the current month or earlier,
				// which keeps earlier months out of reach. The "yyyy-MM" button text sorts in month
				// order, so a plain string comparison is enough.
				if (btn_left.getText().toString()
						.compareTo(DateFormatter.getCurrentDate("yyyy-MM")) <= 0) {
					ToastUtils.showToast("请选择合理的预约日期");
					return;
				}

				// Any month change hides the day panel, because the picked day no longer belongs
				// to the grid on show.
				llSubscribePage.setVisibility(View.INVISIBLE);

				// Each label moves back three months from dateSelectArray, not from the button
				// text, so M, M+1, M+2 become M-3, M-2, M-1. The array is then refreshed from the
				// buttons so both stay equal.
				btn_left.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[0], -3),
						"yyyy-MM"));
				btn_middle.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[1], -3),
						"yyyy-MM"));
				btn_right.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[2], -3),
						"yyyy-MM"));

				dateSelectArray[0] = btn_left.getText().toString();
				dateSelectArray[1] = btn_middle.getText().toString();
				dateSelectArray[2] = btn_right.getText().toString();

				// Paging always highlights the left button, which matches the grid rebuilt for the
				// new first month.
				btn_left.setBackgroundResource(R.drawable.blue_big_corner_shape);
				btn_middle.setBackgroundResource(R.drawable.white_big_corner_shape);
				btn_right.setBackgroundResource(R.drawable.white_big_corner_shape);

				btn_left.setTextColor(Color.parseColor("#FFFFFF"));
				btn_middle.setTextColor(Color.parseColor("#999999"));
				btn_right.setTextColor(Color.parseColor("#999999"));

				// A zero-month shift of the left "yyyy-MM" label gives the value stored in date,
				// so the grid and later callbacks use that month.
				date = DateFormatter.shiftMonth(dateSelectArray[0], 0);

				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());

				break;

			// Paging forward has no upper bound, unlike the check on the back arrow, so M, M+1,
			// M+2 become M+3, M+4, M+5.
			case R.id.iv_right:
				llSubscribePage.setVisibility(View.INVISIBLE);

				btn_left.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[0], 3),
						"yyyy-MM"));
				btn_middle.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[1], 3),
						"yyyy-MM"));
				btn_right.setText(DateFormatter.formatDate(
						DateFormatter.shiftMonth(dateSelectArray[2], 3),
						"yyyy-MM"));

				dateSelectArray[0] = btn_left.getText().toString();
				dateSelectArray[1] = btn_middle.getText().toString();
				dateSelectArray[2] = btn_right.getText().toString();

				btn_left.setBackgroundResource(R.drawable.blue_big_corner_shape);
				btn_middle.setBackgroundResource(R.drawable.white_big_corner_shape);
				btn_right.setBackgroundResource(R.drawable.white_big_corner_shape);

				btn_left.setTextColor(Color.parseColor("#FFFFFF"));
				btn_middle.setTextColor(Color.parseColor("#999999"));
				btn_right.setTextColor(Color.parseColor("#999999"));

				date = DateFormatter.shiftMonth(dateSelectArray[0], 0);

				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());
				break;

			// The month buttons only switch the grid and the highlight and leave dateSelectArray
			// unchanged, so the arrows still page from the current three labels.
			case R.id.btn_left:
				llSubscribePage.setVisibility(View.INVISIBLE);

				date = DateFormatter.shiftMonth(dateSelectArray[0], 0);

				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());

				btn_left.setBackgroundResource(R.drawable.blue_big_corner_shape);
				btn_middle.setBackgroundResource(R.drawable.white_big_corner_shape);
				btn_right.setBackgroundResource(R.drawable.white_big_corner_shape);

				btn_left.setTextColor(Color.parseColor("#FFFFFF"));
				btn_middle.setTextColor(Color.parseColor("#999999"));
				btn_right.setTextColor(Color.parseColor("#999999"));

				break;
			// Same steps as the left button, but based on the middle label at index 1.
			case R.id.btn_middle:
				llSubscribePage.setVisibility(View.INVISIBLE);

				date = DateFormatter.shiftMonth(dateSelectArray[1], 0);

				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());

				btn_middle.setBackgroundResource(R.drawable.blue_big_corner_shape);
				btn_left.setBackgroundResource(R.drawable.white_big_corner_shape);
				btn_right.setBackgroundResource(R.drawable.white_big_corner_shape);

				btn_middle.setTextColor(Color.parseColor("#FFFFFF"));
				btn_left.setTextColor(Color.parseColor("#999999"));
				btn_right.setTextColor(Color.parseColor("#999999"));
				break;
			// Same steps again, based on the right label at index 2.
			case R.id.btn_right:
				llSubscribePage.setVisibility(View.INVISIBLE);

				date = DateFormatter.shiftMonth(dateSelectArray[2], 0);

				adapter.setData(DateFormatter.buildDays(date));
				adapter.setDateString(date);
				adapter.setSelectedPosition(DateFormatter.getTodayIndex());

				btn_right.setBackgroundResource(R.drawable.blue_big_corner_shape);
				btn_left.setBackgroundResource(R.drawable.white_big_corner_shape);
				btn_middle.setBackgroundResource(R.drawable.white_big_corner_shape);

				btn_right.setTextColor(Color.parseColor("#FFFFFF"));
				btn_left.setTextColor(Color.parseColor("#999999"));
				btn_middle.setTextColor(Color.parseColor("#999999"));
				break;
			// Highlights the morning slot and greys out the afternoon one, then reports the
			// morning times to the listener.
			case R.id.ll_morning:
				llMorning.setBackgroundResource(R.drawable.blue_corner_shape);
				llAfternoon.setBackgroundResource(R.drawable.dialog_grey_stroke);

				TextView tvMorningTime = (TextView) conentView.findViewById(R.id.tv_morning_time);
				tvMorningTime.setTextColor(Color.parseColor("#ffffff"));
				TextView tvMorning = (TextView) conentView.findViewById(R.id.tv_morning);
				tvMorning.setTextColor(Color.parseColor("#ffffff"));
				TextView tvAfternoonTime = (TextView) conentView.findViewById(R.id.tv_afternoon_time);
				tvAfternoonTime.setTextColor(Color.parseColor("#999999"));
				TextView tvAfternoon = (TextView) conentView.findViewById(R.id.tv_afternoon);
				tvAfternoon.setTextColor(Color.parseColor("#999999"));

				if (onItemClick != null) {
					// subMorning must contain a "-" with one character on each side: the start
					// ends one character before the dash and the end starts two after it. For
					// example, "08:00 - 11:30" has the dash at index 6, giving "08:00" and
					// "11:30". Without a dash, indexOf returns -1 and substring throws.
					onItemClick.onItemClick(date, subMorning.substring(0, subMorning.indexOf("-") - 1),
							subMorning.substring(subMorning.indexOf("-") + 2, subMorning.length()));
				}
				break;
			case R.id.ll_afternoon:
				llMorning.setBackgroundResource(R.drawable.dialog_grey_stroke);
				llAfternoon.setBackgroundResource(R.drawable.blue_corner_shape);

				TextView tv_morning_time = (TextView) conentView.findViewById(R.id.tv_morning_time);
				tv_morning_time.setTextColor(Color.parseColor("#999999"));
				TextView tv_morning = (TextView) conentView.findViewById(R.id.tv_morning);
				tv_morning.setTextColor(Color.parseColor("#999999"));
				TextView tv_afternoon_time = (TextView) conentView.findViewById(R.id.tv_afternoon_time);
				tv_afternoon_time.setTextColor(Color.parseColor("#ffffff"));
				TextView tv_afternoon = (TextView) conentView.findViewById(R.id.tv_afternoon);
				tv_afternoon.setTextColor(Color.parseColor("#ffffff"));

				if (onItemClick != null) {
					// Same split as the morning slot, applied to subAfternoon, so the same
					// one-character-around-the-dash format is required.
					onItemClick.onItemClick(date, subAfternoon.substring(0, subAfternoon.indexOf("-") - 1),
							subAfternoon.substring(subAfternoon.indexOf("-") + 2, subAfternoon.length()));
				}
				break;
		}
	}

	/**
	 * Only delegates to PopupWindow; no field is reset, so showing this same instance again keeps
	 * the last month, labels and picked date.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
	}
}
