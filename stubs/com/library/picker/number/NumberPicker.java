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
        readRange(attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRange(attrs);
    }

    /** The layout's app:np_min / app:np_max, as the library reads them. */
    private void readRange(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("np_min".equals(attrs.getAttributeName(i))) {
                setMinValue(attrs.getAttributeIntValue(i, 0));
            } else if ("np_max".equals(attrs.getAttributeName(i))) {
                setMaxValue(attrs.getAttributeIntValue(i, 0));
            }
        }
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
