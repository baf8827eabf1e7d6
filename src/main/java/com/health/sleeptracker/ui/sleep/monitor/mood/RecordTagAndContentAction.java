/*
 * Serves a RecordTagAndContentActivity in one of two ways: it runs an action (deleting the mood
 * record, or saving behind an interstitial ad request) or it returns a launch parameter read from
 * the activity's intent. Each intent read falls back to a default when its extra is absent. One
 * instance is built per mode. invoke returns Unit for actions and the boxed value for reads, so
 * each caller must cast the result to match the mode it built.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import androidx.lifecycle.ViewModelKt;

import com.health.sleeptracker.ad.AdControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// Shared Function0 for RecordTagAndContentActivity; mode selects the action or the intent extra to read
public final class RecordTagAndContentAction implements Function0 {
    /**
     * Fixed at construction: 0 deletes, 4 saves after the ad, 1, 2, 3, 5 and 6 read extras, and
     * any other value reads the agent type.
     */
    public final int mode;
    public final RecordTagAndContentActivity activity;

    public RecordTagAndContentAction(RecordTagAndContentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RecordTagAndContentActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    RecordTagAndContentViewModel model = (RecordTagAndContentViewModel) activity.getViewModel();
                    model.launchDeleteRecordMood();
                    return Unit.INSTANCE;
                }
            case 1:
                return activity.getIntent().getIntExtra("key_from_type", 1);
            case 2:
                {
                    String stringExtra = activity.getIntent().getStringExtra("key_from_mood_tag");
                    // A missing tag becomes an empty string rather than null, so callers need no
                    // null check.
                    return stringExtra == null ? "" : stringExtra;
                }
            case 3:
                // Returns -1 when no record id extra was passed.
                return activity.getIntent().getIntExtra("key_from_record_id", -1);
            case 4:
                // The save is not done here: saveAfterAd runs only when AdControl invokes the
                // callback, and this branch returns at once.
                AdControl.INSTANCE.requestInter(activity, "Mood_Save", () -> {
                    activity.saveAfterAd();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 5:
                // Without a time extra the clock is read at call time, so two calls can return
                // different values.
                return activity.getIntent().getLongExtra("key_from_record_time", System.currentTimeMillis());
            case 6:
                return activity.getIntent().getLongExtra("key_from_sleep_id", -1L);
            default:
                // The stored int is used as an ordinal into AgentFromType. A missing extra gives
                // the first constant, and a value outside the enum's range makes the array index
                // throw.
                return RecordTagAndContentActivity.AgentFromType.values()[activity.getIntent()
                        .getIntExtra("key_from_mood_agent_from_type", 0)];
        }
    }
}
