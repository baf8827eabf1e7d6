/*
 * Opens SleepAnimalActivity from the home top view in one of two ways, chosen by which constructor
 * built the instance. Type 0 opens it at the end time of the previous animal's last sleep record,
 * and does nothing if there is no current or previous animal. Type 1 reports a click event and
 * then opens it at the end time of the current animal's last sleep record, or at the current time
 * when there is none.
 */
package com.health.sleeptracker.ui.main.home.view;

import android.content.Context;

import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity;
import com.health.sleeptracker.dp.table.SleepAnimalEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.track.EventReport;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class HomeTopViewAnimalClickHandler implements Function1 {
    // Selects which click handler this instance runs
    public final int type;
    public final Context context;
    public final HomeTopView homeTopView;

    /**
     * The (HomeTopView, Context) argument order selects type 0, and the swapped order below
     * selects type 1.
     */
    public HomeTopViewAnimalClickHandler(HomeTopView homeTopView, Context context) {
        this.type = 0;
        this.homeTopView = homeTopView;
        this.context = context;
    }

    public HomeTopViewAnimalClickHandler(Context context, HomeTopView homeTopView) {
        this.type = 1;
        this.context = context;
        this.homeTopView = homeTopView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SleepEntity sleepEntity;
        long endTime;
        Context context = this.context;
        HomeTopView homeTopView = this.homeTopView;
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SleepAnimalEntity sleepAnimalEntity = homeTopView.getSleepAnimal();
                if (sleepAnimalEntity != null) {
                    SleepAnimalEntity prevAnimal = sleepAnimalEntity.getPrevAnimal();
                    if (prevAnimal != null) {
                        // CollectionsKt.last throws NoSuchElementException if the previous animal
                        // has no sleep entities.
                        SleepAnimalActivity.Companion.start(1, context,
                                ((SleepEntity) CollectionsKt.last(prevAnimal.getSleepEntities())).getEndTime());
                    }
                }
                return unit;
            default:
                // The click is reported with source Home before the activity starts.
                EventReport.report(new Pair[]{new Pair<>("from", "Home")}, "SleepAnimals_Click", false);
                SleepAnimalActivity.Companion companion = SleepAnimalActivity.Companion;
                SleepAnimalEntity sleepAnimalEntity2 = homeTopView.getSleepAnimal();
                List<SleepEntity> sleepEntities;
                if (sleepAnimalEntity2 != null && (sleepEntities = sleepAnimalEntity2.getSleepEntities()) != null
                        && (sleepEntity = (SleepEntity) CollectionsKt.lastOrNull(sleepEntities)) != null) {
                    endTime = sleepEntity.getEndTime();
                } else {
                    // Falls back to the current time when there is no animal, no entity list or an
                    // empty list, so this branch always starts the activity.
                    endTime = System.currentTimeMillis();
                }
                companion.start(1, context, endTime);
                return unit;
        }
    }
}
