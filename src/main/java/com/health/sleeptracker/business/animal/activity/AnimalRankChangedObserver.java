/*
 * Lifecycle Observer that passes each changed value unchanged to the AnimalRankCallback's invoke,
 * with no filtering or null check.
 */
package com.health.sleeptracker.business.animal.activity;

import androidx.lifecycle.Observer;

public final class AnimalRankChangedObserver implements Observer {

    private final AnimalRankCallback delegate;

    public AnimalRankChangedObserver(AnimalRankCallback animalRankCallback) {
        this.delegate = animalRankCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.delegate.invoke(value);
    }
}
