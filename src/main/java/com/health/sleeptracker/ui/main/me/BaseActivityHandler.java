/*
 * Function1 callback shared by two screens, with kind choosing the target: kind 0 takes a Long
 * from the age picker and stores it in AgeActivity.selectedMillis, where the age continue handler
 * later reads it; any other kind treats the argument as a clicked View and closes the
 * PrivacyActivity.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseActivityHandler implements Function1 {

    public final int kind;
    public final BaseActivity activity;

    /**
     * The activity must be an AgeActivity when kind is 0 and a PrivacyActivity otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public BaseActivityHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        final BaseActivity activity = this.activity;

        switch (kind) {
            case 0:
                {
                    // Age picker result
                    long millis = (Long) obj;
                    ((AgeActivity) activity).selectedMillis = millis;
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view = (View) obj;
                    PrivacyActivity.Companion companion = PrivacyActivity.Companion;
                    ((PrivacyActivity) activity).finish();
                    return Unit.INSTANCE;
                }
        }
    }
}
