/*
 * Runs two captured steps in a fixed order, first the Function0 and then the Runnable. After both,
 * it posts an AdStatusRefresh(2) event on the application-scope event bus, keyed by the event
 * class name.
 */
package com.health.sleeptracker.business.story.ui;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryUnlockAction implements Function0 {
    public final Function0 action;
    public final Runnable task;

    public StoryUnlockAction(Function0 function0, Runnable runnable) {
        this.action = function0;
        this.task = runnable;
    }

    @Override
    public final Object invoke() {
		Function0 action = this.action;
        Runnable task = this.task;
		action.invoke();
		task.run();
		// Because the event is posted last, it is sent only if both steps return without throwing.
		AdStatusRefresh adStatusRefresh = new AdStatusRefresh(2);
		((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(adStatusRefresh, AdStatusRefresh.class.getName());
		return Unit.INSTANCE;
	}
}
