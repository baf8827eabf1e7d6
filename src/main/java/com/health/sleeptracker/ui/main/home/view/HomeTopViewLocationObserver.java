/*
 * Lifecycle-bound callbacks for the home top view, with the constructor's argument order selecting
 * the type. Type 0 refreshes the weather view's local weather in the owner's lifecycle scope and
 * ignores its argument. Type 1 treats the argument as an AccountChange and, on login, refreshes
 * user info. It passes a type-0 HomeTopViewEventObserver, which clears the view's sleep-main state
 * when given true.
 */
package com.health.sleeptracker.ui.main.home.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.event.AccountChange;
import com.health.sleeptracker.network.UserControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeTopViewLocationObserver implements Function1 {
    // Selects which event handler this instance runs
    public final int type;
    public final LifecycleOwner owner;
    public final HomeTopView homeTopView;

    public HomeTopViewLocationObserver(HomeTopView homeTopView, LifecycleOwner lifecycleOwner) {
        this.type = 0;
        this.homeTopView = homeTopView;
        this.owner = lifecycleOwner;
    }

    public HomeTopViewLocationObserver(LifecycleOwner lifecycleOwner, HomeTopView homeTopView) {
        this.type = 1;
        this.owner = lifecycleOwner;
        this.homeTopView = homeTopView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        LifecycleOwner owner = this.owner;
        HomeTopView homeTopView = this.homeTopView;
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The work runs in the owner's lifecycleScope, so it is cancelled when that owner
                // is destroyed.
                homeTopView.getBinding().weatherView.refreshLocalWeather(LifecycleOwnerKt.getLifecycleScope(owner));
                return unit;
            default:
                if (((AccountChange) event).isLoggedIn()) {
                    UserControl.refreshUserInfo(LifecycleOwnerKt.getLifecycleScope(owner), new HomeTopViewEventObserver(homeTopView, 0));
                    return unit;
                }
                return unit;
        }
    }
}
