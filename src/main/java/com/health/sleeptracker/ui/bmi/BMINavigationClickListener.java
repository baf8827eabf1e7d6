/*
 * Back button handler shared by two BMI screens: kind 0 sends the tap through the calculate
 * screen's onBackPressed, and any other kind finishes the result screen directly.
 */
package com.health.sleeptracker.ui.bmi;

import android.view.View;

import com.health.sleeptracker.ui.base.BaseActivity;

/**
 * Back button handler of the BMI screens.
 */
public final class BMINavigationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity has to match the kind, because each branch casts it to one specific screen
     * class.
     */
    public final BaseActivity activity;

    public BMINavigationClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BMICalculateActivity) activity).onBackPressed();
                return;
            default:
                ((BMICalculateResultActivity) activity).finish();
                return;
        }
    }
}
