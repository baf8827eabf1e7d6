/*
 * Turns a Boolean result into a going-to-bed push launch. The constructor captures the owner,
 * ploy, time and source, and invoke passes them with the unboxed flag to
 * GoingToBedPushActionKt.launchPushAction.
 */
package com.health.sleeptracker.notify.sleep.notify.impl;

import com.health.sleeptracker.notify.model.PushSource;
import com.health.sleeptracker.notify.sleep.notify.Ploy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class GoingToBedExecuteCallback implements Function1{
    public final GoingToBedImpl owner;
    public final Ploy ploy;
    public final long time;
    public final PushSource source;

    public GoingToBedExecuteCallback(GoingToBedImpl goingToBedImpl, Ploy ploy, long time, PushSource pushSource) {
        this.owner = goingToBedImpl;
        this.ploy = ploy;
        this.time = time;
        this.source = pushSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails with an exception at the
        // cast or the unboxing.
        boolean booleanValue = ((Boolean)obj).booleanValue();
        GoingToBedPushActionKt.launchPushAction(this.owner, this.ploy, this.time, booleanValue, this.source);
        return Unit.INSTANCE;
    }
}
