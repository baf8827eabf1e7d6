/*
 * Clean-up run when a body-measurement text field loses focus. The integer key picks which
 * activity value is checked: key 0 reads activity.getInches(), any other key reads
 * activity.getHeightCm(). Each field gets its own instance. On blur, an empty field is filled with
 * a fallback. Otherwise the field is rewritten as 0, as limit, or as the typed text with its dots
 * padded, depending on where the activity's value falls. Gaining focus does nothing.
 */
package com.health.sleeptracker.ui.walk;

import android.view.View;
import android.widget.EditText;

public final class BodyFocusListener implements View.OnFocusChangeListener {
    /**
     * Branch selector: 0 takes the inches path and every other value takes the centimetre path, so
     * only 0 is special.
     */
    public final int $componentKey;

    public final EditText textField;

    public final BodyActivity activity;

    /**
     * Upper bound for the clamp. Values above it are replaced by String.valueOf(limit), so a limit
     * of 11 shows as "11.0".
     */
    public final float limit;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float limit = this.limit;
        BodyActivity activity = this.activity;
        EditText textField = this.textField;
        float s;
        switch ($componentKey) {
            case 0: {
                // Nothing happens while the field gains focus. Only leaving it (hasFocus false)
                // normalises or clamps the text.
                if (!hasFocus) {
                    String s2 = textField.getText().toString();
                    if (s2.length() == 0) {
                        textField.setText("0");
                        return;
                    }

                    // Any exception inside this block is caught and ignored, leaving whatever text
                    // the user typed in place.
                    try {
                        // The dot padding only affects what is written back. For example, ".5"
                        // becomes "0.5" and "5." becomes "5.0".
                        if (s2.startsWith(".")) {
                            s2 = "0".concat(s2);
                        }
                        if (s2.endsWith(".")) {
                            s2 = s2.concat("0");
                        }
                        // The clamp compares the activity's getInches() result, not s2. s2 is
                        // written back only when that value lies in [0, limit]. For example, with
                        // limit 11 and getInches() returning 12, the field becomes "11.0".
                        s = activity.getInches();
                        if (s < 0.0F) {
                            textField.setText(String.valueOf(0.0F));
                        } else if (s > limit) {
                            textField.setText(String.valueOf(limit));
                        } else {
                            textField.setText(s2);
                        }
                    } catch (Exception e) {
                    }

                }
                break;
            }
            default: {
                if (!hasFocus) {
                    String s2 = textField.getText().toString();
                    if (s2.length() == 0) {
                        // An empty height field is filled with activity.getDefaultHeightCm() instead of
                        // "0".
                        textField.setText(String.valueOf(activity.getDefaultHeightCm()));
                        return;
                    }

                    try {
                        if (s2.startsWith(".")) {
                            s2 = "0".concat(s2);
                        }
                        if (s2.endsWith(".")) {
                            s2 = s2.concat("0");
                        }

                        // Same rule as the inches branch, but the value comes from getHeightCm()
                        // and is clamped to [0, limit].
                        s = activity.getHeightCm();
                        if (s < 0.0F) {
                            textField.setText(String.valueOf(0.0F));
                        } else if (s > limit) {
                            textField.setText(String.valueOf(limit));
                        } else {
                            textField.setText(s2);
                        }
                    } catch (Exception e) {
                    }

                }
                break;
            }
        }
    }

    public BodyFocusListener(EditText editText, BodyActivity bodyActivity, float limit, int componentKey) {
        this.$componentKey = componentKey;
        this.textField = editText;
        this.activity = bodyActivity;
        this.limit = limit;
    }
}
