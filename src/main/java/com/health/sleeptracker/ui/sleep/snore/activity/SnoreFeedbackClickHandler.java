/*
 * Click callback for SnoreSingleSoundFeedbackActivity whose behaviour is fixed by the mode given
 * at construction. Mode 0 shows a loading indicator labelled from a string resource and then
 * starts a sync; every other mode acts as a back press. The invoke argument is ignored.
 */
package com.health.sleeptracker.ui.sleep.snore.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.ext.ResourceExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SnoreFeedbackClickHandler implements Function1 {

    public final int mode;
    public final SnoreSingleSoundFeedbackActivity activity;

    public SnoreFeedbackClickHandler(SnoreSingleSoundFeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        SnoreSingleSoundFeedbackActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The loading indicator is shown before startSync is called, so it is already
                // visible when the sync begins.
                activity.showLoading(ResourceExtKt.getString(2130773831));
                activity.startSync();
                return Unit.INSTANCE;
            default:
                activity.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
