/*
 * Serves two kinds of work, chosen by mode. Mode 0, which the adapter constructor sets, saves a
 * chosen daily step goal: it updates the cache and MMKV, posts StepsGoalChange on the
 * application-scoped event bus, marks the tapped row selected, redraws the list and reports a
 * click event. Modes 1 and above instead pass the two ints and the argument, cast to
 * SQLiteConnection, to a DAO query helper of the payload and return its result.
 */
package app.steps.action;

import android.view.View;

import androidx.sqlite.SQLiteConnection;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.table.TorviMexMessageDao_Impl;
import com.health.sleeptracker.dp.table.SleepNewTagDao_Impl;
import com.health.sleeptracker.event.StepsGoalChange;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.walk.adapter.StepTargetAdapter;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("FieldCanBeLocal")
public final class StepTargetListener implements Function1<Object, Object> {

    /**
     * In mode 0 the step goal; in other modes it is passed unchanged as the first int argument of
     * the DAO helper.
     */
    public final int goal;
    public final int position;
    /**
     * Its type must match mode: StepTargetAdapter for 0, TorviMexMessageDao_Impl for 1 and
     * SleepNewTagDao_Impl otherwise. Any mismatch throws ClassCastException inside invoke.
     */
    public final Object payload;
    public final int mode;

    public StepTargetListener(int goal, int position, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.goal = goal;
        this.position = position;
    }

    public StepTargetListener(int goal, StepTargetAdapter adapter, int position) {
        this.mode = 0;
        this.goal = goal;
        this.payload = adapter;
        this.position = position;
    }

    private Unit clickCallback(int goal, StepTargetAdapter adapter, int position) {
        CacheControl.INSTANCE.setDailyTargetSteps(goal);
        // The goal is written to MMKV under "KEY_DAT_TARGET_STEPS" after the in-memory cache is
        // updated, so both hold the same value before the event goes out.
        MMKVUtils.putInt(goal, "KEY_DAT_TARGET_STEPS", false);
        // The event is posted under StepsGoalChange's class name, so subscribers must listen on
        // that same key.
        StepsGoalChange change = new StepsGoalChange();
        ((EventBusCore) ApplicationScopeViewModelProvider.getViewModel()).postEvent(change, StepsGoalChange.class.getName());
        adapter.setSelectedIndex(position);
        // A full notifyDataSetChanged rebinds every row, so both the newly selected row and the
        // previously selected one redraw.
        adapter.notifyDataSetChanged();
        EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_StepSetting_StepGoal_Click");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object view) {
        switch (mode) {
            case 0:
                return clickCallback(goal, (StepTargetAdapter) payload, position);
            case 1:
                // In this mode the argument is a SQLiteConnection rather than a View; any other
                // type throws ClassCastException.
                return TorviMexMessageDao_Impl.invokeQueryMessage((TorviMexMessageDao_Impl) payload, goal, position, (SQLiteConnection) view);
            default:
                return SleepNewTagDao_Impl.invokeQueryNextTagInsertTime((SleepNewTagDao_Impl) payload, goal, position, (SQLiteConnection) view);
        }
    }
}
