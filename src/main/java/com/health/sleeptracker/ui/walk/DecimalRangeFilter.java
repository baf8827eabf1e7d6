package com.health.sleeptracker.ui.walk;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

/**
 * Rejects an edit when the resulting text has more than two decimals, does not parse as a float,
 * or falls outside the range.
 */
public final class DecimalRangeFilter implements InputFilter {
    public final BodyActivity activity;

    public final float maxValue;

    public final float minValue;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String string = "";
        int decimals = 0;
        float value;
        try {
            // Rebuilds the text as it would read after the edit: dest before dstart, then
            // source[start..end), then dest after dend. For example, dest "12.3" with "4" typed at the
            // end gives "12.34".
            String before = dest.subSequence(0, dstart).toString();
            CharSequence inserted = source.subSequence(start, end);
            String after = dest.subSequence(dend, dest.length()).toString();
            StringBuilder sb = new StringBuilder();
            sb.append(before);
            sb.append((Object) inserted);
            sb.append(after);
            String input = sb.toString();
            int p = input.indexOf(".");

            // Number of digits after the decimal point
            if (p != -1) {
                // For "12.345", p is 2, so 6 - 2 - 1 = 3 digits, which is over the limit.
                decimals = (input.length() - p) - 1;
            }

            if (decimals > 2) {
                // Returning "" drops the typed characters. For a pure deletion the source is
                // already empty, so the deletion still goes through.
                return "";
            }
            value = Float.parseFloat(input);
        } catch (NumberFormatException unused) {
            return "";
        }

        // Accept the change only when the resulting value lies within the range
        if (this.maxValue <= this.minValue) {
            if (value >= this.maxValue && value <= this.minValue) {
                // Returning null tells the InputFilter contract to keep the edit unchanged.
                string = null;
            }
        } else {
            if (value >= this.minValue && value <= this.maxValue) {
                string = null;
            }
        }

        return string;
    }

    public DecimalRangeFilter(BodyActivity bodyActivity, float minValue, float maxValue) {
        this.activity = bodyActivity;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
