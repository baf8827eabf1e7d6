// Stand-in for the CalendarView library (com.haibin.calendarview, not served): the vertical
// container that holds a CalendarView (the collapse-to-week gesture is not rebuilt).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return true;
    }

    public boolean expand() {
        return true;
    }

    public boolean shrink() {
        return false;
    }
}
