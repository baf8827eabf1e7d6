/*
 * Adapts a HomeWhiteNoiseEventObserver to a LiveData Observer: each changed value is passed to its
 * invoke, and the Unit result is dropped.
 */
package com.health.sleeptracker.ui.main.home.view;

import androidx.lifecycle.Observer;

public final class HomeWhiteNoiseObserver implements Observer {
    public final HomeWhiteNoiseEventObserver observer;

    public HomeWhiteNoiseObserver(HomeWhiteNoiseEventObserver homeWhiteNoiseEventObserver) {
        this.observer = homeWhiteNoiseEventObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.observer.invoke(value);
    }
}
