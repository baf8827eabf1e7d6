// Stand-in for a repackaged date/number picker library (com.library.picker, not served by any
// registry), built on android.widget.NumberPicker.
// Holds the date-time change callback the picker reports through. Own code.
package com.library.picker.time;

import android.view.View;

public final class DateTimeMaskView {

    public interface OnDateTimeChangedListener {
        /** month is 1-based (1 = January). */
        void onDateTimeChanged(View view, int year, int month, int day, int hour, int minute);
    }

    private DateTimeMaskView() {
    }
}
