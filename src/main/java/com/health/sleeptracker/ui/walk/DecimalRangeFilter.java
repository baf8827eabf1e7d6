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
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String string = "";
        int i5 = 0;
        float f;
        try {
            // Rebuilds the text as it would read after the edit: dest before i3, then
            // source[i..i2), then dest after i4. For example, dest "12.3" with "4" typed at the
            // end gives "12.34".
            String string2 = spanned.subSequence(0, i3).toString();
            CharSequence charSequence2 = charSequence.subSequence(i, i2);
            String string3 = spanned.subSequence(i4, spanned.length()).toString();
            StringBuilder sb = new StringBuilder();
            sb.append(string2);
            sb.append((Object) charSequence2);
            sb.append(string3);
            String input = sb.toString();
            int p = input.indexOf(".");

            // Number of digits after the decimal point
            if (p != -1) {
                // For "12.345", p is 2, so 6 - 2 - 1 = 3 digits, which is over the limit.
                i5 = (input.length() - p) - 1;
            }

            if (i5 > 2) {
                // Returning "" drops the typed characters. For a pure deletion the source is
                // already empty, so the deletion still goes through.
                return "";
            }
            f = Float.parseFloat(input);
        } catch (NumberFormatException unused) {
            return "";
        }

        // Accept the change only when the resulting value lies within the range
        if (this.maxValue <= this.minValue) {
            if (f >= this.maxValue && f <= this.minValue) {
                // Returning null tells the InputFilter contract to keep the edit unchanged.
                string = null;
            }
        } else {
            if (f >= this.minValue && f <= this.maxValue) {
                string = null;
            }
        }

        return string;
    }

    public DecimalRangeFilter(BodyActivity bodyActivity, float f, float f2) {
        this.activity = bodyActivity;
        this.minValue = f;
        this.maxValue = f2;
    }
}
