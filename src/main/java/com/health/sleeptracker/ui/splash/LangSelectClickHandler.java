/*
 * Click callback for LangSelectActivity chosen by the mode given at construction. Mode 0 finishes
 * the activity, while any other mode runs a new LangSelectAction built with this activity and 1.
 * The invoke argument is ignored.
 */
package com.health.sleeptracker.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LangSelectClickHandler implements Function1 {

    public final int mode;
    public final LangSelectActivity activity;

    public LangSelectClickHandler(LangSelectActivity langSelectActivity, int mode) {
        this.mode = mode;
        this.activity = langSelectActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        LangSelectActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            default:
                new LangSelectAction(activity, 1).invoke();
                return Unit.INSTANCE;
        }
    }
}
