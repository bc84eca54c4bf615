/*
 * Stand-in for Android-PickerView's TimePickerView: picks a date and time, one wheel for each
 * field the type shows (year, month, day, hour, minute, second); fields not shown keep the value
 * of the set date, and the picked time is kept within the range dates. Each value carries its
 * label (年, 月...), or with isCenterLabel the label stands once beside its wheel.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Calendar time;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void initWheels(LinearLayout row) {
        time = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {firstYear, 1, 1, 0, 0, 0};
        int[] max = {lastYear, 12, time.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.isCenterLabel ? "" : LABELS[i];
            wheels[i] = wheel(row, min[i], max[i], new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format("%02d", value) + label;
                }
            });
            if (options.isCenterLabel) {
                TextView centerLabel = new TextView(options.context);
                centerLabel.setText(LABELS[i]);
                row.addView(centerLabel);
            }
            wheels[i].setValue(time.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheels[2] != null) {
                    wheels[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            }
        };
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener(monthChange);
            }
        }
    }

    /** The set date with the shown fields replaced by the wheels' values. */
    private Calendar picked() {
        Calendar picked = (Calendar) time.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                picked.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : time.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return picked;
    }

    @Override
    protected void returnData() {
        Calendar picked = picked();
        // The library's wheels keep out-of-range values from being picked. Here a pick outside the
        // range is only pulled back at submit, to the range Calendar itself.
        if (options.startDate != null && picked.before(options.startDate)) {
            picked = options.startDate;
        } else if (options.endDate != null && picked.after(options.endDate)) {
            picked = options.endDate;
        }
        // The view is always null here. The library passes the clicked view.
        options.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
