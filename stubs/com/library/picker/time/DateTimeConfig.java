// Stand-in for a repackaged date/number picker library (com.library.picker, not served by any
// registry), built on android.widget.NumberPicker.
// Field codes for DateTimePicker.setDisplayType and the shared number formatter. Own code.
package com.library.picker.time;

import android.widget.NumberPicker;

import java.util.Locale;

public final class DateTimeConfig {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    /** Two-digit numbers: 7 shows as "07". */
    public static final NumberPicker.Formatter numberFormatter =
            value -> String.format(Locale.getDefault(), "%02d", value);

    private DateTimeConfig() {
    }
}
