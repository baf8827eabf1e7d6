// Stand-in for the CalendarView library (com.haibin.calendarview, not served): date arithmetic for
// the month and week grids.
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isLeapYear(int year) {
        return ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
    }

    /** Days in a month, month 1..12. */
    public static int getMonthDaysCount(int year, int month) {
        switch (month) {
            case 2:
                return isLeapYear(year) ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /** Day of week of a date, 1 = Sunday .. 7 = Saturday. */
    public static int getWeekDay(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day, 12, 0, 0);
        return date.get(java.util.Calendar.DAY_OF_WEEK);
    }

    public static Calendar fromMillis(long millis) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(millis);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        fill(calendar);
        return calendar;
    }

    public static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        fill(calendar);
        return calendar;
    }

    static void fill(Calendar calendar) {
        int week = getWeekDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()) - 1;
        calendar.setWeek(week);
        calendar.setWeekend(week == 0 || week == 6);
        calendar.setLeapYear(isLeapYear(calendar.getYear()));
    }

    /** The day count between two days (a - b). */
    public static int differ(Calendar a, Calendar b) {
        if (a == null || b == null) {
            return Integer.MIN_VALUE;
        }
        long da = noon(a);
        long db = noon(b);
        return (int) Math.round((da - db) / (double) ONE_DAY);
    }

    private static long noon(Calendar c) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(c.getYear(), c.getMonth() - 1, c.getDay(), 12, 0, 0);
        return date.getTimeInMillis();
    }

    public static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 12, 0, 0);
        date.add(java.util.Calendar.DAY_OF_MONTH, days);
        return of(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The days shown in a month grid (weeks start on Sunday), padded with the next and previous month's days. */
    public static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDate) {
        // Weeks here always start on Sunday, and the grid has only as many rows as the month
        // needs: from four (a 28-day February that starts on a Sunday) up to six. The library can
        // start weeks on Monday or Saturday, and in its default month mode it always shows six
        // rows.
        List<Calendar> list = new ArrayList<>();
        Calendar first = of(year, month, 1);
        int before = first.getWeek();
        int days = getMonthDaysCount(year, month);
        int total = before + days;
        int lines = (total + 6) / 7;
        Calendar start = addDays(first, -before);
        for (int i = 0; i < lines * 7; i++) {
            Calendar c = addDays(start, i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(currentDate));
            list.add(c);
        }
        return list;
    }

    /** The seven days of the week (Sunday first) that holds the given day. */
    public static List<Calendar> initCalendarForWeekView(Calendar calendar, Calendar currentDate) {
        List<Calendar> list = new ArrayList<>();
        Calendar start = addDays(calendar, -calendar.getWeek());
        for (int i = 0; i < 7; i++) {
            Calendar c = addDays(start, i);
            c.setCurrentMonth(c.getYear() == calendar.getYear() && c.getMonth() == calendar.getMonth());
            c.setCurrentDay(c.equals(currentDate));
            list.add(c);
        }
        return list;
    }
}
