// Stand-in for the CalendarView library (com.haibin.calendarview, not served): a weekday header
// over one month grid (or one week row), with paging, a selectable range of dates, scheme marks and
// listeners. The grid class comes from setMonthView/setWeekView or the layout attributes
// month_view / week_view (class names); calendar_show_mode="only_week_view" shows weeks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final Map<String, Calendar> mSchemeMap = new HashMap<>();
    private Class<?> mMonthViewClass = DefaultMonthView.class;
    private Class<?> mWeekViewClass = DefaultWeekView.class;
    private boolean mWeekMode;
    private BaseView mContent;
    private LinearLayout mWeekBar;
    private int mCalendarItemHeight;

    private Calendar mCurrentDate;
    /** Month mode: the shown month. Week mode: a day in the shown week. */
    private Calendar mShown;
    private Calendar mSelected;
    private Calendar mMinDate = CalendarUtil.of(1971, 1, 1);
    private Calendar mMaxDate = CalendarUtil.of(2055, 12, 31);
    private Calendar mRangeStart;
    private Calendar mRangeEnd;

    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnYearChangeListener mYearChangeListener;
    private OnWeekChangeListener mWeekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCalendarItemHeight = CalendarUtil.dipToPx(context, 56);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if (value == null) {
                    continue;
                }
                if ("month_view".equals(name)) {
                    Class<?> c = loadClass(value);
                    if (c != null) {
                        mMonthViewClass = c;
                    }
                } else if ("week_view".equals(name)) {
                    Class<?> c = loadClass(value);
                    if (c != null) {
                        mWeekViewClass = c;
                    }
                } else if ("calendar_show_mode".equals(name)) {
                    mWeekMode = value.contains("week") || "2".equals(value) || "0x2".equals(value);
                } else if ("calendar_height".equals(name)) {
                    // Only a dp or dip value, or a plain integer taken as pixels, changes the cell
                    // height here. The library reads calendar_height as a resolved dimension, so
                    // sp, px and @dimen values work there but leave the 56dp default in place
                    // here.
                    int px = attrs.getAttributeIntValue(i, -1);
                    if (value.endsWith("dip") || value.endsWith("dp")) {
                        try {
                            px = CalendarUtil.dipToPx(context, Float.parseFloat(value.replaceAll("[a-z]", "")));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (px > 0) {
                        mCalendarItemHeight = px;
                    }
                }
            }
        }
        mCurrentDate = CalendarUtil.fromMillis(System.currentTimeMillis());
        mCurrentDate.setCurrentDay(true);
        mShown = copy(mCurrentDate);
        mSelected = copy(mCurrentDate);
        buildWeekBar();
        buildContent();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name.trim());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Calendar copy(Calendar c) {
        return CalendarUtil.of(c.getYear(), c.getMonth(), c.getDay());
    }

    private void buildWeekBar() {
        mWeekBar = new LinearLayout(getContext());
        mWeekBar.setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 1; i <= 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(names[i]);
            tv.setTextSize(12);
            mWeekBar.addView(tv, new LayoutParams(0, CalendarUtil.dipToPx(getContext(), 32), 1f));
        }
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void buildContent() {
        if (mContent != null) {
            removeView(mContent);
        }
        Class<?> cls = mWeekMode ? mWeekViewClass : mMonthViewClass;
        BaseView view = null;
        try {
            view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            view = mWeekMode ? new DefaultWeekView(getContext()) : new DefaultMonthView(getContext());
        }
        mContent = view;
        mContent.setup(this);
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    private void refresh() {
        if (mContent instanceof BaseMonthView) {
            ((BaseMonthView) mContent).showMonth(mShown.getYear(), mShown.getMonth(), mCurrentDate);
        } else if (mContent instanceof BaseWeekView) {
            ((BaseWeekView) mContent).showWeek(mShown, mCurrentDate);
        }
    }

    int getCalendarItemHeight() {
        return mCalendarItemHeight;
    }

    Calendar schemeOf(Calendar calendar) {
        return mSchemeMap.get(calendar.toString());
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(mMinDate) >= 0 && calendar.compareTo(mMaxDate) <= 0;
    }

    boolean isInSelectedRange(Calendar calendar) {
        if (mRangeStart == null) {
            return false;
        }
        if (mRangeEnd == null) {
            return calendar.equals(mRangeStart);
        }
        return calendar.compareTo(mRangeStart) >= 0 && calendar.compareTo(mRangeEnd) <= 0;
    }

    void dispatchOutOfRange(Calendar calendar) {
        if (mSelectListener != null) {
            mSelectListener.onCalendarOutOfRange(calendar);
        }
        if (mRangeListener != null) {
            mRangeListener.onCalendarSelectOutOfRange(calendar);
            mRangeListener.onSelectOutOfRange(calendar, calendar.compareTo(mMinDate) < 0);
        }
    }

    void dispatchSelect(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        if (!calendar.isCurrentMonth() && !mWeekMode && isClick) {
            boolean monthChanged = calendar.getMonth() != mShown.getMonth() || calendar.getYear() != mShown.getYear();
            boolean yearChanged = calendar.getYear() != mShown.getYear();
            mShown = copy(calendar);
            refresh();
            if (monthChanged) {
                notifyPageChange(yearChanged);
            }
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    void dispatchRangeClick(Calendar calendar) {
        if (mRangeStart == null || mRangeEnd != null || calendar.compareTo(mRangeStart) < 0) {
            mRangeStart = calendar;
            mRangeEnd = null;
            if (mRangeListener != null) {
                mRangeListener.onCalendarRangeSelect(calendar, false);
            }
        } else {
            mRangeEnd = calendar;
            if (mRangeListener != null) {
                mRangeListener.onCalendarRangeSelect(calendar, true);
            }
        }
        mContent.invalidate();
    }

    private void notifyPageChange(boolean yearChanged) {
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShown.getYear(), mShown.getMonth());
        }
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(mShown.getYear());
        }
        if (mWeekMode && mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(getCurrentWeekCalendars());
        }
    }

    private void showPage(Calendar target) {
        if (target.compareTo(mMinDate) < 0 && !(target.getYear() == mMinDate.getYear() && target.getMonth() == mMinDate.getMonth())) {
            return;
        }
        if (target.compareTo(mMaxDate) > 0 && !(target.getYear() == mMaxDate.getYear() && target.getMonth() == mMaxDate.getMonth())) {
            return;
        }
        boolean yearChanged = target.getYear() != mShown.getYear();
        boolean pageChanged = mWeekMode
                ? !CalendarUtil.addDays(target, -target.getWeek()).equals(CalendarUtil.addDays(mShown, -mShown.getWeek()))
                : target.getYear() != mShown.getYear() || target.getMonth() != mShown.getMonth();
        mShown = copy(target);
        refresh();
        if (pageChanged) {
            notifyPageChange(yearChanged);
        }
    }

    public void setMonthView(Class<?> cls) {
        if (cls == null || !BaseMonthView.class.isAssignableFrom(cls)) {
            return;
        }
        mMonthViewClass = cls;
        if (!mWeekMode) {
            buildContent();
        }
    }

    public void setWeekView(Class<?> cls) {
        if (cls == null || !BaseWeekView.class.isAssignableFrom(cls)) {
            return;
        }
        mWeekViewClass = cls;
        if (mWeekMode) {
            buildContent();
        }
    }

    /** The weekday header class; only WeekBar subclasses replace the built-in header. */
    public void setWeekBar(Class<?> cls) {
        if (cls == null || !WeekBar.class.isAssignableFrom(cls)) {
            return;
        }
        try {
            View bar = (View) cls.getConstructor(Context.class).newInstance(getContext());
            removeView(mWeekBar);
            LinearLayout holder = new LinearLayout(getContext());
            holder.addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWeekBar = holder;
            addView(mWeekBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception ignored) {
        }
    }

    /** Sets "today" (used for the current-day mark and scrollToCurrent). */
    public void updateCurrentDate(long timeMillis) {
        mCurrentDate = CalendarUtil.fromMillis(timeMillis);
        mCurrentDate.setCurrentDay(true);
        refresh();
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public Calendar getMinRangeCalendar() {
        return mMinDate;
    }

    public Calendar getMaxRangeCalendar() {
        return mMaxDate;
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return new ArrayList<>(CalendarUtil.initCalendarForWeekView(mWeekMode ? mShown : mSelected, mCurrentDate));
    }

    public List<Calendar> getCurrentMonthCalendars() {
        return new ArrayList<>(CalendarUtil.initCalendarForMonthView(mShown.getYear(), mShown.getMonth(), mCurrentDate));
    }

    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) {
            return list;
        }
        for (Calendar c = mRangeStart; c.compareTo(mRangeEnd) <= 0; c = CalendarUtil.addDays(c, 1)) {
            list.add(c);
        }
        return list;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        Calendar min = CalendarUtil.of(minYear, minYearMonth, minYearDay);
        Calendar max = CalendarUtil.of(maxYear, maxYearMonth, maxYearDay);
        if (min.compareTo(max) > 0) {
            return;
        }
        mMinDate = min;
        mMaxDate = max;
        if (mShown.compareTo(mMinDate) < 0) {
            mShown = copy(mMinDate);
        } else if (mShown.compareTo(mMaxDate) > 0) {
            mShown = copy(mMaxDate);
        }
        refresh();
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        if (!isInRange(mCurrentDate)) {
            return;
        }
        showPage(mCurrentDate);
        dispatchSelect(copy(mCurrentDate), false);
        mContent.setItems(mContent.mItems);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day, smoothScroll, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = CalendarUtil.of(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        showPage(target);
        mSelected = target;
        mContent.setItems(mContent.mItems);
        if (invokeListener && mSelectListener != null) {
            mSelectListener.onCalendarSelect(target, false);
        }
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    /**
     * smoothScroll is ignored here and the page changes at once. The library animates the move to
     * the previous page when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (mWeekMode) {
            showPage(CalendarUtil.addDays(mShown, -7));
        } else {
            int year = mShown.getMonth() == 1 ? mShown.getYear() - 1 : mShown.getYear();
            int month = mShown.getMonth() == 1 ? 12 : mShown.getMonth() - 1;
            showPage(CalendarUtil.of(year, month, 1));
        }
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    /**
     * smoothScroll is ignored here and the page changes at once. The library animates the move to
     * the next page when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        if (mWeekMode) {
            showPage(CalendarUtil.addDays(mShown, 7));
        } else {
            int year = mShown.getMonth() == 12 ? mShown.getYear() + 1 : mShown.getYear();
            int month = mShown.getMonth() == 12 ? 1 : mShown.getMonth() + 1;
            showPage(CalendarUtil.of(year, month, 1));
        }
    }

    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mSchemeMap.clear();
        if (mSchemeDates != null) {
            mSchemeMap.putAll(mSchemeDates);
        }
        refresh();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar != null) {
            mSchemeMap.put(calendar.toString(), calendar);
            refresh();
        }
    }

    public void clearSchemeDate() {
        mSchemeMap.clear();
        refresh();
    }

    public void setSelectStartCalendar(int startYear, int startMonth, int startDay) {
        mRangeStart = CalendarUtil.of(startYear, startMonth, startDay);
        mRangeEnd = null;
        mContent.invalidate();
    }

    public void setSelectEndCalendar(int endYear, int endMonth, int endDay) {
        Calendar end = CalendarUtil.of(endYear, endMonth, endDay);
        if (mRangeStart != null && end.compareTo(mRangeStart) >= 0) {
            mRangeEnd = end;
        }
        mContent.invalidate();
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        mContent.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mRangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
