// Stand-in for the CalendarView library (com.haibin.calendarview, not served): the week view used
// when the layout names none.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // isSelected is ignored and no lunar text is drawn, unlike the library's default week
        // view.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }
}
