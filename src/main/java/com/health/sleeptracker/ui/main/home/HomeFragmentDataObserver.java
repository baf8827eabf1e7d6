/*
 * Callback that is passed a Boolean. For type 0 it calls HomeFragment.onUserRefreshed only when
 * the value is true, and every other type returns without doing anything.
 */
package com.health.sleeptracker.ui.main.home;

import com.ui.basers.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class HomeFragmentDataObserver implements Function1 {
    // Selects which handler this instance runs
    public final int type;

    public HomeFragmentDataObserver(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        if (i == 0) {
            // The argument is unboxed from Boolean, so a null argument for type 0 throws
            // NullPointerException.
            if (((Boolean) obj).booleanValue()) {
                HomeFragment.onUserRefreshed();
            }
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }
}
