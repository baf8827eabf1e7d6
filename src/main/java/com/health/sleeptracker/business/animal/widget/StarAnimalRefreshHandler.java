/*
 * Reacts to a refresh event for the star animal by comparing the event's animal id with the one
 * cached in SleepAnimalRepository. When they differ, or nothing is cached, it asks JavaLaunch to
 * reload the star animal into the view held here. As a Kotlin Function1 it receives the event as
 * its single argument and always returns Unit.
 */
package com.health.sleeptracker.business.animal.widget;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.business.animal.SleepAnimalRepository;
import com.health.sleeptracker.event.RefreshStarAnimalEvent;
import com.health.sleeptracker.network.entity.resp.AnimalRankInfo;
import com.health.sleeptracker.network.entity.resp.AnimalStarResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class StarAnimalRefreshHandler implements Function1 {
    public final StarAnimalView view;
    public final AppCompatActivity activity;

    public StarAnimalRefreshHandler(StarAnimalView starAnimalView, AppCompatActivity appCompatActivity) {
        this.view = starAnimalView;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if any other object type is passed to invoke.
        RefreshStarAnimalEvent event = (RefreshStarAnimalEvent) obj;
        int defaultValue = StarAnimalView.DEFAULT_VALUE;
        AnimalStarResp starResp = SleepAnimalRepository.INSTANCE.getCurStarAnimal();
        AnimalRankInfo animal;
        // No cached response and a response without an animal both leave animal null, which forces
        // the reload below.
        if (starResp != null) {
            animal = starResp.getAnimal();
        } else {
            animal = null;
        }
        // Reload unless the event refers to the animal that is already cached
        if (animal == null || event.getAnimalId() != animal.getId()) {
            StarAnimalView starAnimalView = this.view;
            StarAnimalView.Source source = starAnimalView.source;
            // The reload gets the activity, the view and the view's current source field.
            com.health.sleeptracker.business.JavaLaunch.refreshStarAnimal(activity, starAnimalView, source);
        }
        return Unit.INSTANCE;
    }
}
