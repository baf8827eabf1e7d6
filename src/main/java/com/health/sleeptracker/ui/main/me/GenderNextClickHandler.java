/*
 * Function1 click callback for the gender screen's buttons, with kind picking the branch. Kind 0
 * and the skip branch (any kind other than 0 or 1) go on to AgeActivity only when the flow came
 * from SPLASH and otherwise just finish. Kind 1 stores the gender and opens AgeActivity whatever
 * the origin. This screen's intent extras are forwarded, so the age screen receives the same
 * extras this one was started with, and every branch finishes this activity and returns Unit.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.lifecycle.CtxActivityManger;
import com.health.sleeptracker.network.entity.UserInfoManager;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.MainActivity;
import com.health.sleeptracker.ui.main.me.GenderActivity.Companion.FromType;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenderNextClickHandler implements Function1 {

    public final int kind;
    public final GenderActivity.Companion.FromType fromType;
    public final GenderActivity activity;

    public GenderNextClickHandler(GenderActivity.Companion.FromType fromType, GenderActivity activity, int kind) {
        this.kind = kind;
        this.fromType = fromType;
        this.activity = activity;
    }

    /**
     * Builds the continue handler (kind 1).
     */
    public GenderNextClickHandler(GenderActivity activity, GenderActivity.Companion.FromType fromType) {
        kind = 1;
        this.activity = activity;
        this.fromType = fromType;
    }

    @Override
    public final Object invoke(Object obj) {
        final GenderActivity activity = this.activity;

        final GenderActivity.Companion.FromType fromType = this.fromType;

        int kind = this.kind;

        View view = (View) obj;
        switch (kind) {
            case 0:
                if (fromType == FromType.SPLASH) {
                    // The age screen is started before this one finishes, and fromType is passed
                    // on so that screen also knows whether it is in the SPLASH flow.
                    AgeActivity.Companion.start(activity, fromType, activity.getIntent().getExtras());
                    activity.finish();
                } else {
                    activity.finish();
                }

                return Unit.INSTANCE;
            case 1:
                {
                    // Logged only while hasActivity finds no MainActivity.
                    if (!CtxActivityManger.hasActivity(MainActivity.class.getName())) {
                        EventReport.reportEventToAll("NewUserGuide_Gender_Continue_Click");
                    }

                    // The gender is stored by its enum ordinal, so reordering the constants of
                    // UserInfoManager.Gender would change what already-saved values mean.
                    UserInfoManager.Gender gender = activity.getGender();
                    // No selection falls back to Male
                    CacheControl.INSTANCE.setUserGender((gender == null ? UserInfoManager.Gender.Male : gender).ordinal());
                    // Continue opens the age screen for every fromType, unlike the other two
                    // branches.
                    AgeActivity.Companion.start(activity, fromType, activity.getIntent().getExtras());
                    activity.finish();
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (!CtxActivityManger.hasActivity(MainActivity.class.getName())) {
                        // Skip logs its own event and stores no gender.
                        EventReport.reportEventToAll("NewUserGuide_Gender_Skip_Clik");
                    }

                    if (fromType == FromType.SPLASH) {
                        AgeActivity.Companion.start(activity, fromType, activity.getIntent().getExtras());
                        activity.finish();
                    } else {
                        activity.finish();
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
