/*
 * Draws each day of a one-row week calendar as a progress ring, with the day number centred inside
 * it. The filled arc shows the day's scheme value as a percentage. onPreviewHook sets the ring
 * radius and the selection colour, which the draw methods rely on. Cells are given only their left
 * edge x, so every vertical position is measured from the top of the row.
 */
package com.health.sleeptracker.ui.main.report.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.health.sleeptracker.CTX;

@Keep
public class ReportProgressWeekView extends WeekView {
    private Paint mNoneProgressPaint = new Paint();
    private Paint mProgressPaint = new Paint();
    /**
     * Ring radius in pixels, computed in onPreviewHook; it is 0 before that runs.
     */
    private int mRadius;
    private int progressStrokeWidth = 0;

    private static int dipToPx(Context context, float dp) {
        // Rounds to the nearest pixel. At density 3.0, 4dp gives 12.5, which truncates to 12.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Centre of the cell that begins at x.
     */
    private int getAdjustedCx(int x) {
        return (this.mItemWidth / 2) + x;
    }

    // Converts a percentage into degrees of a full circle
    private static int getAngle(int progress) {
        // Fractions are cut off; for example, 99 gives 356 instead of 356.4.
        return (int) (((double) progress) * 3.6d);
    }

    private boolean isRTL() {
        // Compares against View.LAYOUT_DIRECTION_RTL, which is 1.
        return getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public ReportProgressWeekView(Context context) {
        super(context);
        this.progressStrokeWidth = dipToPx(context, 4.0f);
        this.mProgressPaint.setAntiAlias(true);
        this.mProgressPaint.setStyle(Paint.Style.STROKE);
        this.mProgressPaint.setStrokeWidth((float) this.progressStrokeWidth);
        this.mProgressPaint.setColor(ContextCompat.getColor(context, 2131165327));
        this.mNoneProgressPaint.setAntiAlias(true);
        this.mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        this.mNoneProgressPaint.setStrokeWidth((float) this.progressStrokeWidth);
        // Two paints share one stroke width so the filled and unfilled arcs line up into a single
        // ring.
        this.mNoneProgressPaint.setColor(ContextCompat.getColor(context, 2131165325));
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int adjustedCx = getAdjustedCx(x);
        // There is no y parameter, so the row's own mid-height serves as the vertical centre.
        int centerY = this.mItemHeight / 2;
        // A non-numeric or null scheme makes Integer.parseInt throw, which aborts this cell's
        // draw.
        int angle = getAngle(Integer.parseInt(calendar.getScheme()));
        float centerX = (float) adjustedCx;
        int radius = this.mRadius;
        RectF rectF = new RectF(centerX - ((float) radius), ((float) centerY) - ((float) radius), (float) (adjustedCx + radius), ((float) centerY) + ((float) radius));
        // mProgressPaint is reused across all seven cells, so its colour must be set on both
        // branches. Otherwise today's colour would leak into later cells.
        if (calendar.isCurrentDay()) {
            this.mProgressPaint.setColor(ContextCompat.getColor(CTX.INSTANCE.getAppContext(), 2131165336));
        } else {
            this.mProgressPaint.setColor(ContextCompat.getColor(CTX.INSTANCE.getAppContext(), 2131165327));
        }
        // Both arcs share one bounding square. The filled arc runs clockwise from the top for
        // angle degrees, and the unfilled arc covers 360 - angle from its end. At 75%, 270 degrees
        // are drawn filled, then 90 unfilled starting at 180.
        canvas.drawArc(rectF, -90.0f, (float) angle, false, this.mProgressPaint);
        radius = this.mRadius;
        canvas.drawArc(new RectF(((float) adjustedCx) - ((float) radius), ((float) centerY) - ((float) radius), ((float) adjustedCx) + ((float) radius), ((float) centerY) + ((float) radius)), (float) (angle - 90), (float) (360 - angle), false, this.mNoneProgressPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int adjustedCx = getAdjustedCx(x);
        int centerY = this.mItemHeight / 2;
        int radius = this.mRadius;
        // The disc radius extends by half the stroke so it covers the ring out to its outer edge.
        canvas.drawCircle((float) adjustedCx, (float) centerY, (float) ((this.progressStrokeWidth / 2) + radius), this.mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is used without any offset, since the single row starts at the top of the
        // view.
        float baseline = this.mTextBaseLine;
        int adjustedCx = getAdjustedCx(x);
        if (isRTL()) {
            canvas.save();
            // Mirroring the canvas around the text point in RTL layouts keeps digits readable, and
            // restore undoes it before the next cell.
            canvas.scale(-1.0f, 1.0f, (float) adjustedCx, baseline);
        }
        float textX = (float) adjustedCx;
        // Paint choice is ordered today, then current month, then other months.
        canvas.drawText(String.valueOf(calendar.getDay()), textX, baseline, calendar.isCurrentDay() ? this.mCurDayTextPaint : calendar.isCurrentMonth() ? this.mCurMonthTextPaint : this.mOtherMonthTextPaint);
        if (isRTL()) {
            canvas.restore();
        }
    }

    @Override
    public void onPreviewHook() {
        // The selection colour is set here, unlike in the month view, so it is applied before any
        // selected cell is drawn.
        this.mSelectedPaint.setColor(ContextCompat.getColor(getContext(), 2131165326));
        // Four elevenths of the smaller cell side, floored first: a 120 by 80 cell gives 80 / 11 =
        // 7, times 4, so 28.
        this.mRadius = (Math.min(this.mItemWidth, this.mItemHeight) / 11) * 4;
    }
}
