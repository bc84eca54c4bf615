package com.cyrebex.selftestplatfrom.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parts as text. Dates are read as "yyyy-MM-dd" or "yyyy-MM", with anything after the day
 * (such as a time) ignored.
 */
public class DateTimeUtils {
    private static final String[] WEEKDAY_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateTimeUtils() {
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String getWeekdayName(String date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus one indexes the names from 周日.
        return WEEKDAY_NAMES[DateFormatter.parse(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentYear() {
        return DateFormatter.getCurrentDate("yyyy");
    }

    public static String getCurrentMonth() {
        return DateFormatter.getCurrentDate("MM");
    }

    public static String getYearFromString(String date) {
        // For example, "2024-05-07" gives "2024".
        return DateFormatter.formatDate(date, "yyyy");
    }

    public static String getMonthFromString(String date) {
        return DateFormatter.formatDate(date, "MM");
    }

    /**
     * Without leading zero, the form of DateEntity.day: "2024-05-07" gives "7".
     */
    public static String getDayOfMonth(String date) {
        return String.valueOf(DateFormatter.parse(date).get(Calendar.DAY_OF_MONTH));
    }
}
