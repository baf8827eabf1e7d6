// Stand-in for the CalendarView library (com.haibin.calendarview, not served): a month grid for
// picking a date range. The first tap sets the start, the next tap the end.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    public RangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isCalendarSelected(Calendar calendar) {
        return mDelegate != null && mDelegate.isInSelectedRange(calendar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mItemWidth <= 0) {
            return;
        }
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isCalendarSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            boolean isPreSelected = isCalendarSelected(CalendarUtil.addDays(calendar, -1));
            boolean isNextSelected = isCalendarSelected(CalendarUtil.addDays(calendar, 1));
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, y, true, isPreSelected, isNextSelected);
                }
                if (isDrawSelected || !isSelected) {
                    // Passes true as isSelected even for days that are not selected, and leaves
                    // mSchemePaint's colour as it was; the library passes the day's real
                    // isSelected and sets the scheme colour first.
                    onDrawScheme(canvas, calendar, x, y, true);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false, isPreSelected, isNextSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    void onCalendarClick(Calendar calendar) {
        mDelegate.dispatchRangeClick(calendar);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
