/*
 * Lowers the number in a CommonInputDialog's edit field by one on each click, never below zero,
 * then moves the cursor to the end. A non-null initialValue on the dialog selects decimal text,
 * handled as a float and rounded back to the number of decimals it had; null selects whole-number
 * text, handled as an int.
 */
package com.health.sleeptracker.ui.dialog;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

public final class CommonInputDecrementListener implements View.OnClickListener {
    public final CommonInputDialog dialog;
    public final AppCompatEditText editText;

    public CommonInputDecrementListener(CommonInputDialog commonInputDialog, AppCompatEditText appCompatEditText) {
        this.dialog = commonInputDialog;
        this.editText = appCompatEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonInputDialog commonInputDialog = this.dialog;
        Float f = commonInputDialog.initialValue;
        AppCompatEditText appCompatEditText = this.editText;
        if (f != null) {
            Editable text = appCompatEditText.getText();
            float current;
            // Blank text counts as 1, so decrementing an empty field shows "0.0" in decimal mode
            // and "0" in whole-number mode.
            if (text == null || StringsKt.trim((CharSequence) text).length() != 0) {
                current = Float.parseFloat(appCompatEditText.getText().toString());
            } else {
                current = 1.0f;
            }
            String valueOf = String.valueOf(current);
            // number of digits after the decimal point, kept when rounding the result
            int scale = valueOf.length() - valueOf.indexOf(".") - 1;
            float decremented;
            if (scale > 0) {
                // Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN. Rounding to the original scale
                // removes stray binary digits, so 2.3 - 1 is shown as 1.3.
                decremented = Math.max(0.0f, (float) new BigDecimal(current - 1).setScale(scale, 5).doubleValue());
            } else {
                decremented = Math.max(0.0f, current - 1);
            }
            appCompatEditText.setText(String.valueOf(decremented));
        } else {
            Editable text2 = appCompatEditText.getText();
            int current2;
            if (text2 == null || StringsKt.trim((CharSequence) text2).length() != 0) {
                current2 = Integer.parseInt(appCompatEditText.getText().toString());
            } else {
                current2 = 1;
            }
            appCompatEditText.setText(String.valueOf(Math.max(0, current2 - 1)));
        }
        Editable text3 = appCompatEditText.getText();
        // The cursor goes after the new text so that further typing appends to it.
        appCompatEditText.setSelection(text3 != null ? text3.length() : 0);
    }
}
