// Stand-in for the CalendarView library's range week view (com.haibin.calendarview, not served):
// one week row drawn like CustomRangeMonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class CustomRangeWeekView extends WeekView {
    private int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFF5C6BF5);
        mSchemePaint.setColor(0xFF5C6BF5);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
