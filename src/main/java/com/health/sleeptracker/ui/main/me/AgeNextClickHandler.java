/*
 * Kotlin Function1 callback for the buttons on the age screen; the kind field, fixed at
 * construction, picks the branch. Kind 0 only leaves the screen. Kind 1 logs a continue event,
 * saves the picked birth time and then leaves. Any other kind logs a skip event and leaves without
 * saving. Leaving means goNext when the flow came from SPLASH and finish otherwise, so one handler
 * serves both the onboarding path and later visits; the argument is the clicked View and the
 * result is always Unit.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.lifecycle.CtxActivityManger;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.me.GenderActivity.Companion.FromType;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeNextClickHandler implements Function1 {

    /**
     * Chooses the branch in invoke: 0, 1, or any other value; the two-argument constructor always
     * sets 1.
     */
    public final int kind;
    public final AgeActivity activity;
    public final GenderActivity.Companion.FromType fromType;

    /**
     * Builds the continue handler (kind 1).
     */
    public AgeNextClickHandler(AgeActivity activity, GenderActivity.Companion.FromType fromType) {
        kind = 1;
        this.activity = activity;
        this.fromType = fromType;
    }

    /**
     * Takes the kind explicitly; this is how kind 0 and the skip kinds are made.
     */
    public AgeNextClickHandler(GenderActivity.Companion.FromType fromType, AgeActivity activity, int kind) {
        this.kind = kind;
        this.fromType = fromType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        final AgeActivity activity = this.activity;
        GenderActivity.Companion.FromType fromType = this.fromType;
        int kind = this.kind;
        View view = (View) obj;
        AgeActivity.Companion companion = AgeActivity.Companion;
        switch (kind) {
            case 0:
                if (fromType == FromType.SPLASH) {
                    activity.goNext();
                } else {
                    activity.finish();
                }

                return Unit.INSTANCE;
            case 1:
                {
                    LinkedList activities = CtxActivityManger.resumedActivities;
                    // The analytics event fires only when hasActivity finds no MainActivity, which
                    // keeps the NewUserGuide count to clicks made before the main screen exists.
                    if (!CtxActivityManger.hasActivity(MainActivity.class.getName())) {
                        EventReport.reportEventToAll("NewUserGuide_Age_Continue_Click");
                    }

                    long selectedMillis = activity.selectedMillis;
                    // 0 is treated as no pick, so the stored birth time is left as it was; any
                    // non-zero value, as written by the picker callback, replaces it.
                    if (selectedMillis != 0L) {

                        CacheControl.INSTANCE.setBirthTime(selectedMillis);
                    }

                    // SPLASH moves on to the next onboarding step; any other origin just closes
                    // this screen.
                    if (fromType == FromType.SPLASH) {
                        activity.goNext();
                    } else {
                        activity.finish();
                    }

                    return Unit.INSTANCE;
                }
            default:
                {
                    LinkedList activities = CtxActivityManger.resumedActivities;
                    // Skip logs its own event and, unlike kind 1, writes no birth time.
                    if (!CtxActivityManger.hasActivity(MainActivity.class.getName())) {
                        EventReport.reportEventToAll("NewUserGuide_Age_Skip_Clik");
                    }

                    if (fromType == FromType.SPLASH) {
                        activity.goNext();
                    } else {
                        activity.finish();
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
