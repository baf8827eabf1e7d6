/*
 * Limits a water-settings text field to whole numbers from 1 to 10. It builds the text the edit
 * would produce and parses it.
 */
package com.health.sleeptracker.ui.main.drinkwater;

import android.text.InputFilter;
import android.text.Spanned;

public final class WaterInputFilter implements InputFilter {
    public final WaterSettingActivity activity;

    public WaterInputFilter(WaterSettingActivity waterSettingActivity) {
        this.activity = waterSettingActivity;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        WaterSettingActivity.Companion companion = WaterSettingActivity.Companion;
        String result = "";
        try {
            // The text before the replaced range, the inserted characters and the text after that
            // range together form the would-be result.
            CharSequence before = dest.subSequence(0, dstart);
            CharSequence inserted = source.subSequence(start, end);
            CharSequence after = dest.subSequence(dend, dest.length());
            // Example: the field holds 1. Typing 0 after it gives 10, which is accepted, while
            // typing 1 gives 11, which is rejected.
            float value = Integer.parseInt("" + before + inserted + after);
            // accept the edit only when the resulting whole number is within 1..10
            if (1.0F <= value && value <= 10.0F) {
                // Returning null keeps the edit as typed, and the empty-string default discards
                // it.
                result = null;
            }
        } catch (NumberFormatException e) {}
        return result;
    }
}
