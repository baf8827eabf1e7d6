// Stand-in for the CalendarView library (com.haibin.calendarview, not served): the shared state of
// a month or week grid — its days, paints and cell size. Subclasses draw each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {
    CalendarView mDelegate;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mX;
    protected float mY;
    protected int mCurrentItem = -1;
    protected int mLineCount;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        float textSize = 14 * density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint,
                mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFF111111);
        mSelectedLunarTextPaint.setColor(Color.WHITE);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mSchemeLunarTextPaint.setColor(0xFF111111);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.RED);
        mCurDayLunarTextPaint.setColor(Color.RED);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        setOnClickListener(this);
    }

    /** Called before drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    void setup(CalendarView delegate) {
        mDelegate = delegate;
        mItemHeight = delegate.getCalendarItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        mLineCount = (items.size() + 6) / 7;
        mCurrentItem = -1;
        if (mDelegate != null) {
            Calendar selected = mDelegate.getSelectedCalendar();
            for (int i = 0; i < items.size(); i++) {
                Calendar c = items.get(i);
                Calendar scheme = mDelegate.schemeOf(c);
                if (scheme != null) {
                    c.mergeScheme(scheme, "");
                }
                if (selected != null && c.equals(selected)) {
                    mCurrentItem = i;
                }
            }
        }
        requestLayout();
        invalidate();
    }

    protected boolean isSelected(Calendar calendar) {
        return mCurrentItem >= 0 && mCurrentItem < mItems.size() && mItems.get(mCurrentItem).equals(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int lines = Math.max(1, mLineCount);
        setMeasuredDimension(width, mItemHeight * lines);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    protected Calendar getIndex() {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int indexX = (int) (mX / mItemWidth);
        if (indexX >= 7) {
            indexX = 6;
        }
        int indexY = (int) (mY / mItemHeight);
        int position = indexY * 7 + indexX;
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = getIndex();
        if (calendar == null || mDelegate == null) {
            return;
        }
        if (!mDelegate.isInRange(calendar)) {
            mDelegate.dispatchOutOfRange(calendar);
            return;
        }
        // BaseView's click path only selects single days. The library can turn taps into range
        // picks through its select_mode setting, but this stub reads no such attribute.
        onCalendarClick(calendar);
        invalidate();
    }

    void onCalendarClick(Calendar calendar) {
        mCurrentItem = mItems.indexOf(calendar);
        mDelegate.dispatchSelect(calendar, true);
    }
}
