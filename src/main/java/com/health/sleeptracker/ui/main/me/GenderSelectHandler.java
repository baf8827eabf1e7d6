/*
 * Function1 click callback that turns its kind into a gender and passes it to
 * GenderActivity.selectGender: 0 gives Male, 1 gives FeMale and any other value gives Other. The
 * argument is the clicked View and the result is always Unit.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import com.health.sleeptracker.network.entity.UserInfoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenderSelectHandler implements Function1 {

    public final int kind;
    public final GenderActivity activity;

    /**
     * Kind decides which gender this button selects; for example, a handler built with 2 selects
     * Other.
     */
    public GenderSelectHandler(GenderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        final GenderActivity activity = this.activity;

        int kind = this.kind;

        View view = (View) obj;
        switch (kind) {
            case 0:
                activity.selectGender(UserInfoManager.Gender.Male);
                return Unit.INSTANCE;
            case 1:
                activity.selectGender(UserInfoManager.Gender.FeMale);
                return Unit.INSTANCE;
            default:
                activity.selectGender(UserInfoManager.Gender.Other);
                return Unit.INSTANCE;
        }
    }
}
