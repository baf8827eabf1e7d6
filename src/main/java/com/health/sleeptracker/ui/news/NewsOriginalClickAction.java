/*
 * Supplies NewsOriginalActivity's view callbacks. Mode 0 and every other mode both finish the
 * activity, so whatever mode a caller passes, invoking this closes the screen and returns Unit.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsOriginalClickAction implements Function1 {
    public final NewsOriginalActivity target;
    /**
     * Selects a branch, though both branches finish the activity and ignore the clicked view.
     */
    public final int mode;

    public NewsOriginalClickAction(NewsOriginalActivity newsOriginalActivity, int mode) {
        this.mode = mode;
        this.target = newsOriginalActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                NewsOriginalActivity activity = this.target;
                NewsOriginalActivity.Companion companion = NewsOriginalActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
            default:
                View it2 = (View) obj;
                NewsOriginalActivity activity2 = this.target;
                NewsOriginalActivity.Companion companion2 = NewsOriginalActivity.Companion;
                activity2.finish();
                return Unit.INSTANCE;
        }
    }
}
