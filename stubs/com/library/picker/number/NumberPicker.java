// Stand-in for a repackaged date/number picker library (com.library.picker, not served by any
// registry), built on android.widget.NumberPicker.
// Own code, only the members this app (and its layouts) use.
package com.library.picker.number;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    /** Told the newly selected value. */
    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    private Formatter formatter;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener(null);
        } else {
            super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(newVal));
        }
    }

    @Override
    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        super.setFormatter(formatter);
    }

    public Formatter getFormatter() {
        return formatter;
    }
}
