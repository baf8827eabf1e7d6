/*
 * Handles the two buttons of the wake-up mood dialog, picked by kind. Kind 0 is the continue
 * action: it reports whether a mood was recorded, then either dismisses the dialog or launches
 * mood recording. Any other kind reports a close event and dismisses.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GetUpMoodClickHandler implements Function1 {
    public final int kind;
    public final GetUpMoodDialog dialog;

    public GetUpMoodClickHandler(GetUpMoodDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        GetUpMoodDialog dialog = this.dialog;
        int kind = this.kind;

        View view = (View)it;

        switch (kind) {
            case 0: {
                // Recording needs both a non-empty selected tag and a current sleep entity id. A
                // null or empty tag, or an id of -1, takes the not-recorded path. The event is
                // then sent with Style set to NotRecorded and the dialog only closes.
                if (dialog.selectedTag == null || dialog.selectedTag.length() == 0 || CacheControl.sleepCurEntityId == -1) {
                    EventReport eventReport = EventReport.INSTANCE;
                    EventReport.reportEvent(new Pair[]{new Pair<String, String>("Style", "NotRecorded")}, "WakeUp_mood_Continue_Click", false);


                    dialog.dismiss();
                }else {
                    EventReport eventReport = EventReport.INSTANCE;
                    EventReport.reportEvent(new Pair[]{new Pair<String, String>("Style", "Recorded")}, "WakeUp_mood_Continue_Click", false);

                    dialog.launchRecordMood();
                }
                return Unit.INSTANCE;
            }
            default: {
                EventReport.reportEventToAll(EventReport.INSTANCE, "WakeUp_mood_Close_Click");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
