/*
 * Closes the breathe ask screen on a click. Type 0 only finishes it. Any other type first sets
 * RESULT_OK with a KEY_FINISH extra of 1001, so a caller that started this screen for a result
 * gets that extra back.
 */
package com.health.sleeptracker.business.breath.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BreatheAskFinishHandler implements Function1 {
    public final int type;
    public final BreatheAskActivity activity;

    public BreatheAskFinishHandler(BreatheAskActivity breatheAskActivity, int type) {
        this.type = type;
        this.activity = breatheAskActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = this.activity;
        View view = (View) obj;
        switch (this.type) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent();
                // The caller must read the result under this same key; this code gives no meaning
                // to the value 1001.
                intent.putExtra("KEY_FINISH", 1001);
                // The result must be set before finish() or the caller
                // never receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
