package com.cyrebex.selftestplatfrom.util;

import com.cyrebex.selftestplatfrom.bean.calendar.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text for the month calendars. Input dates are "yyyy-MM-dd" or a month "yyyy-MM" (read
 * as its first day); computed dates come back as "yyyy-MM-dd".
 */
public class DateFormatter {
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Grid index of today in the month built last, or -1 when that month does not hold today.
     */
    private static int todayIndex = -1;

    private DateFormatter() {
    }

    public static String getCurrentDate(String pattern) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String formatDate(String date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(date).getTime());
    }

    /**
     * Moves a date by whole months, e.g. ("2024-11", 2) gives "2025-01-01".
     */
    public static String shiftMonth(String date, int months) {
        Calendar calendar = parse(date);
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The cells of the month that holds the date, weeks starting on Sunday: blank cells (no date)
     * before the first day, then one cell per day.
     */
    public static ArrayList<DateEntity> buildDays(String date) {
        Calendar calendar = parse(date);
        // The grid starts from the first of the month, whatever day was given.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String today = getCurrentDate(DAY_PATTERN);
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
        ArrayList<DateEntity> days = new ArrayList<>();
        // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) gets three blank
        // cells.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(new DateEntity());
        }
        // This is reset on every build, so getTodayIndex reports only the last month built.
        todayIndex = -1;
        int month = calendar.get(Calendar.MONTH);
        // The loop stops once adding a day rolls into the next month.
        while (calendar.get(Calendar.MONTH) == month) {
            DateEntity entity = new DateEntity();
            entity.million = calendar.getTimeInMillis();
            entity.date = format.format(calendar.getTime());
            entity.day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            entity.weekNum = calendar.get(Calendar.DAY_OF_WEEK);
            entity.weekName = DateTimeUtils.getWeekdayName(entity.date);
            entity.isToday = entity.date.equals(today);
            if (entity.isToday) {
                todayIndex = days.size();
            }
            days.add(entity);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public static int getTodayIndex() {
        return todayIndex;
    }

    /**
     * True for today and later days; the time of day is not compared.
     */
    public static boolean isCurrentOrFuture(String date) {
        // Plain string order matches date order here because both sides are zero-padded
        // "yyyy-MM-dd".
        return date.compareTo(getCurrentDate(DAY_PATTERN)) >= 0;
    }

    static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Text longer than seven characters is read as a day, otherwise as a month, and
            // anything past the tenth character is cut off.
            String pattern = date.length() > 7 ? DAY_PATTERN : "yyyy-MM";
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date.substring(0, Math.min(date.length(), 10))));
        } catch (ParseException e) {
            LogUtil.logThrowable(e);
        }
        return calendar;
    }
}
