/*
 * Wraps a DeleteTagAdapter delete so it can run later as a no-argument callback. The position is
 * captured when the action is built, so it names the row as it stood then, not after later list
 * changes.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import com.ui.basers.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DeleteTagLaunchAction implements Function0 {
    public final SleepTagDeleteActivity.DeleteTagAdapter adapter;
    public final int position;

    public DeleteTagLaunchAction(SleepTagDeleteActivity.DeleteTagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        adapter.launchDelete(position);
        return Unit.INSTANCE;
    }
}
