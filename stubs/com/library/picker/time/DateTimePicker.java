// Stand-in for a repackaged date/number picker library (com.library.picker, not served by any
// registry), built on android.widget.NumberPicker.
// A row of number wheels (year, month, day, hour, minute) between a minimum and a maximum time.
// Own code, only the members this app (and its layouts) use.
package com.library.picker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DateTimePicker extends LinearLayout {

    /**
     * Only five wheels exist, so DateTimeConfig.SECOND in a display type shows nothing here, while
     * the library has a seconds wheel.
     */
    private static final int FIELD_COUNT = 5;

    private final android.widget.NumberPicker[] wheels = new android.widget.NumberPicker[FIELD_COUNT];
    private final Calendar calendar = Calendar.getInstance();
    private long minMillis = Long.MIN_VALUE;
    private long maxMillis = Long.MAX_VALUE;
    private int minYear = 1900;
    private int maxYear = 2100;
    private int[] displayType = {DateTimeConfig.YEAR, DateTimeConfig.MONTH, DateTimeConfig.DAY,
            DateTimeConfig.HOUR, DateTimeConfig.MIN};
    private DateTimeMaskView.OnDateTimeChangedListener listener;
    private kotlin.jvm.functions.Function2<android.view.View, Long, kotlin.Unit> millisListener;

    public DateTimePicker(Context context) {
        super(context);
        init(context);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELD_COUNT; i++) {
            android.widget.NumberPicker wheel = new android.widget.NumberPicker(context);
            wheel.setFormatter(DateTimeConfig.numberFormatter);
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            wheels[i] = wheel;
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** The library lays its wheels out from this layout; here the wheels are built in code. */
    public void setLayout(int layoutId) {
    }

    /** Which wheels show, as DateTimeConfig field codes. */
    public void setDisplayType(int[] types) {
        if (types != null) displayType = types.clone();
        refresh();
    }

    public void setDisplayedMinYear(int year) {
        minYear = year;
        refresh();
    }

    public void setDisplayedMaxYear(int year) {
        maxYear = year;
        refresh();
    }

    public void setMinMillisecond(long millis) {
        minMillis = millis;
        clamp();
        refresh();
    }

    public void setMaxMillisecond(long millis) {
        maxMillis = millis;
        clamp();
        refresh();
    }

    public void setDefaultMillisecond(long millis) {
        calendar.setTimeInMillis(millis);
        clamp();
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Sizes (sp) of the other values and of the selected one; the platform wheel uses one size. */
    public void setTextSize(int normalSp, int selectedSp) {
        for (android.widget.NumberPicker wheel : wheels) {
            // Below API 29 the text size is left unchanged, while the library's own wheels take
            // the sizes on every version.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectedSp,
                        getResources().getDisplayMetrics()));
            }
        }
    }

    public void setOnDateTimeChangedListener(DateTimeMaskView.OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    /** Called with (this picker, the picked time in ms) on every wheel change. */
    public void setOnDateTimeChangedListener(kotlin.jvm.functions.Function2<android.view.View, Long, kotlin.Unit> listener) {
        this.millisListener = listener;
    }

    /** The library's layouts have arrow images beside the wheels; the platform wheels have none. */
    public void hideArrowImages() {
    }

    private void onWheelChanged(int field, int value) {
        switch (field) {
            case DateTimeConfig.YEAR: calendar.set(Calendar.YEAR, value); break;
            case DateTimeConfig.MONTH: calendar.set(Calendar.MONTH, value - 1); break;
            case DateTimeConfig.DAY: calendar.set(Calendar.DAY_OF_MONTH, value); break;
            case DateTimeConfig.HOUR: calendar.set(Calendar.HOUR_OF_DAY, value); break;
            default: calendar.set(Calendar.MINUTE, value);
        }
        clamp();
        refresh();
        if (listener != null) {
            listener.onDateTimeChanged(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
        if (millisListener != null) {
            millisListener.invoke(this, getMillisecond());
        }
    }

    private void clamp() {
        long t = calendar.getTimeInMillis();
        if (t < minMillis) calendar.setTimeInMillis(minMillis);
        if (t > maxMillis) calendar.setTimeInMillis(maxMillis);
    }

    private void refresh() {
        // Each wheel keeps its full range here, and a time past the minimum or maximum is pulled
        // back only after it is picked, while the library narrows the wheels to the limits.
        setWheel(DateTimeConfig.YEAR, minYear, Math.max(minYear, maxYear), calendar.get(Calendar.YEAR));
        setWheel(DateTimeConfig.MONTH, 1, 12, calendar.get(Calendar.MONTH) + 1);
        setWheel(DateTimeConfig.DAY, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setWheel(DateTimeConfig.HOUR, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setWheel(DateTimeConfig.MIN, 0, 59, calendar.get(Calendar.MINUTE));
        for (int i = 0; i < FIELD_COUNT; i++) {
            boolean shown = false;
            for (int t : displayType) shown |= t == i;
            wheels[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void setWheel(int field, int min, int max, int value) {
        android.widget.NumberPicker wheel = wheels[field];
        if (wheel == null) return;
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
