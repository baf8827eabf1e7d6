/*
 * Blur handler for a weight field that pads stray dots and keeps the shown value within [minValue,
 * maxValue]. The weight is derived from activity.getWeightKg() through MathExtKt.convertKgLb with
 * this.precision. That derived number, not the typed text, decides which bound applies. Exceptions
 * are swallowed.
 */
package com.health.sleeptracker.ui.walk;

import android.view.View;
import android.widget.EditText;

import com.health.sleeptracker.ext.MathExtKt;

public final class RangeFocusListener implements View.OnFocusChangeListener {
    public final EditText textField;

    public final BodyActivity activity;

    public final int precision;

    public final float minValue;

    public final float maxValue;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            EditText textField = this.textField;
            String s2 = textField.getText().toString();
            if (s2.length() == 0) {
                // An empty field is refilled with the converted current weight, so it never stays
                // blank after losing focus.
                textField.setText(String.valueOf(MathExtKt.convertKgLb(this.activity.getWeightKg(), 0, this.precision)));
                return;
            }

            float kg;

            try {
                if (s2.startsWith(".")) {
                    s2 = "0".concat(s2);
                }
                if (s2.endsWith(".")) {
                    s2 = s2.concat("0");
                }

                // Example: with minValue 20 and a converted weight of 15, the field becomes "20.0"
                // and the method returns before the max check.
                kg = MathExtKt.convertKgLb(this.activity.getWeightKg(), 0, this.precision);
                if (kg < this.minValue) {
                    textField.setText(String.valueOf(this.minValue));
                    return;
                }

                // The conversion is repeated here for the upper-bound check. The padded text s2 is
                // written only when the converted value lies within both bounds.
                kg = MathExtKt.convertKgLb(this.activity.getWeightKg(), 0, this.precision);
                if (kg > this.maxValue) {
                    textField.setText(String.valueOf(this.maxValue));
                } else {
                    textField.setText(s2);
                }
            } catch (Exception e) {
            }

        }
    }

    public RangeFocusListener(EditText editText, BodyActivity bodyActivity, int precision, float minValue, float maxValue) {
        this.textField = editText;
        this.activity = bodyActivity;
        this.precision = precision;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
