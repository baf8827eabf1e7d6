/*
 * Runs two callbacks in a fixed order, first the wrapped function and then the runnable, and only
 * after both return broadcasts an AdStatusRefresh on the application-wide event bus. The event is
 * posted under the event class's name, so listeners subscribed to that name receive it. The kind
 * given at construction changes only the value passed to AdStatusRefresh.
 */
package com.health.sleeptracker.business.meditation.ui;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.AdStatusRefresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdRewardCompletion implements Function0 {
    public final int kind;
    public final Function0 function0;
    public final Runnable runnable;

    public AdRewardCompletion(Function0 function0, Runnable runnable, int kind) {
        this.kind = kind;
        this.function0 = function0;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.function0;
        Runnable runnable = this.runnable;
        // Kind 0 posts 3. Every other value, including negatives, falls to the default branch and
        // posts 0.
        switch (this.kind) {
            case 0:
                function0.invoke();
                runnable.run();
                AdStatusRefresh refresh = new AdStatusRefresh(3);
                ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(refresh, AdStatusRefresh.class.getName());
                return Unit.INSTANCE;
            default:
                function0.invoke();
                runnable.run();
                AdStatusRefresh refresh2 = new AdStatusRefresh(0);
                ((EventBusCore) ApplicationScopeViewModelProvider.getEventBusCore()).postEvent(refresh2, AdStatusRefresh.class.getName());
                return Unit.INSTANCE;
        }
    }
}
