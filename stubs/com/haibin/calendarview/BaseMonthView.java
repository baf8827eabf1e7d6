// Stand-in for the CalendarView library (com.haibin.calendarview, not served): a grid of one
// month (whole weeks, Sunday first).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseMonthView extends BaseView {
    protected int mYear;
    protected int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void showMonth(int year, int month, Calendar currentDate) {
        mYear = year;
        mMonth = month;
        setItems(CalendarUtil.initCalendarForMonthView(year, month, currentDate));
    }
}
