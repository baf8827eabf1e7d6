/*
 * Routes a Room connection callback to one of two static SleepPlanDao_Impl queries. Which query
 * runs depends on the caseIndex fixed at construction.
 */
package com.health.sleeptracker.dp.table;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SleepPlanDaoDispatcher implements Function1 {
    public final int caseIndex;
    public final SleepPlanDao_Impl planDao;

    public SleepPlanDaoDispatcher(final SleepPlanDao_Impl planDao, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.planDao = planDao;
    }

    @Override
    public final Object invoke(final Object _connection) {
        // Case 0 runs runQueryLatestTask, and any other value, such as 1 or 7, falls to the
        // default branch. The Object argument is cast to SQLiteConnection, so an argument of
        // another type throws ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                return SleepPlanDao_Impl.runQueryLatestTask(this.planDao, (SQLiteConnection)_connection);
            }
            default: {
                return SleepPlanDao_Impl.runQueryLatestSleepPlans(this.planDao, (SQLiteConnection)_connection);
            }
        }
    }
}
