// Stand-in for the CalendarView library (com.haibin.calendarview, not served): base of a custom
// weekday header row.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }
}
