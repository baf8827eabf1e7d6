/*
 * Raises the number in a CommonInputDialog's edit field by one on each click, capped at the value
 * passed as step, then moves the cursor to the end. A non-null initialValue on the dialog selects
 * float text; null selects int text.
 */
package com.health.sleeptracker.ui.dialog;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

public final class CommonInputIncrementListener implements View.OnClickListener {
    public final CommonInputDialog dialog;
    public final AppCompatEditText editText;
    /**
     * Acts as the highest value a click may produce; the amount added per click is always 1.
     */
    public final float step;

    public CommonInputIncrementListener(CommonInputDialog commonInputDialog, AppCompatEditText appCompatEditText, float step) {
        this.dialog = commonInputDialog;
        this.editText = appCompatEditText;
        this.step = step;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonInputDialog commonInputDialog = this.dialog;
        Float f = commonInputDialog.initialValue;
        AppCompatEditText appCompatEditText = this.editText;
        float f2 = this.step;
        if (f != null) {
            Editable text = appCompatEditText.getText();
            float current;
            if (text == null || StringsKt.trim((CharSequence) text).length() != 0) {
                current = Float.parseFloat(appCompatEditText.getText().toString());
            } else {
                current = 1.0f;
            }
            // -1 means the value has no upper limit
            appCompatEditText.setText(String.valueOf(f2 == -1.0f ? current + 1 : Math.min(f2, current + 1)));
        } else {
            Editable text2 = appCompatEditText.getText();
            int current2;
            if (text2 == null || StringsKt.trim((CharSequence) text2).length() != 0) {
                current2 = Integer.parseInt(appCompatEditText.getText().toString());
            } else {
                current2 = 1;
            }
            // The cap is truncated to an int, so a step of 7.9 caps whole values at 7.
            appCompatEditText.setText(String.valueOf(f2 == -1.0f ? current2 + 1 : Math.min((int) f2, current2 + 1)));
        }
        Editable text3 = appCompatEditText.getText();
        // The cursor goes after the new text so that further typing appends to it.
        appCompatEditText.setSelection(text3 != null ? text3.length() : 0);
    }
}
