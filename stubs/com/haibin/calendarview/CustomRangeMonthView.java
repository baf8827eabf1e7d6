// Stand-in for the CalendarView library's range month view (com.haibin.calendarview, not served):
// selected days get a filled band, joined to the neighbouring selected days; marked days get a dot.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

public class CustomRangeMonthView extends RangeMonthView {
    private int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFF5C6BF5);
        mSchemePaint.setColor(0xFF5C6BF5);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelectedPre) {
            canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
        }
        if (isSelectedNext) {
            canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
        }
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        canvas.drawCircle(cx, y + mItemHeight - mItemHeight / 8f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseline = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean available = mDelegate == null || mDelegate.isInRange(calendar);
        if (isSelected) {
            mSelectTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                    calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() && available ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
