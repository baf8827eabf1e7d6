// Stand-in for the CalendarView library (com.haibin.calendarview, not served): one row of seven
// days (Sunday first).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    public BaseWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void showWeek(Calendar day, Calendar currentDate) {
        setItems(CalendarUtil.initCalendarForWeekView(day, currentDate));
    }
}
