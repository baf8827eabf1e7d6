/*
 * Handles clicks on the breathe result screen, and every branch ends by finishing the screen. Type
 * 1 first reports a completion click event. Any type other than 0 or 1 first opens the heart rate
 * screen tagged with the BREATHE source.
 */
package com.health.sleeptracker.business.breath.ui;

import com.health.sleeptracker.ui.rate.HeartRateActivity.Companion.Source;
import android.app.Activity;
import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.rate.HeartRateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BreatheOverClickHandler implements Function1 {
    public final int type;
    public final BreatheOverActivity activity;

    public BreatheOverClickHandler(BreatheOverActivity breatheOverActivity, int type) {
        this.type = type;
        this.activity = breatheOverActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity breatheOverActivity = this.activity;
        View view = (View) obj;
        // The companion is read once before the switch and is shared by all branches.
        BreatheOverActivity.Companion companion = BreatheOverActivity.Companion;
        switch (this.type) {
            case 0:
                breatheOverActivity.finish();
                return Unit.INSTANCE;
            case 1:
                EventReport.reportEventToAll(EventReport.INSTANCE, "Breathe_Result_Complete_Click");
                breatheOverActivity.finish();
                return Unit.INSTANCE;
            default:
                // The heart rate screen is started while this activity is still alive and is used
                // as the launching context; finish() runs only afterwards.
                HeartRateActivity.Companion.start(breatheOverActivity, false, Source.BREATHE);
                breatheOverActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
