/*
 * Handles clicks on the report's animal card by opening the sleep-animal screen at a timestamp
 * taken from sleep records. The two constructors take the same arguments in opposite order, and
 * that order picks the behaviour through the variant field. Variant 0 opens the screen at the last
 * record of the previous animal. Variant 1 logs a click event and opens it at the last record of
 * the card's current animal, or at the current time.
 */
package com.health.sleeptracker.ui.main.report.view;

import android.content.Context;
import android.view.View;

import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity;
import com.health.sleeptracker.dp.table.SleepAnimalEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.track.EventReport;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class AnimalCardClickListener implements Function1 {
    public final int variant;
    public final Context context;
    public final ReportAnimalView animalView;

    /**
     * Context-first order selects variant 1, the event-logging handler for the current animal.
     */
    public AnimalCardClickListener(Context context, ReportAnimalView animalView) {
        this.variant = 1;
        this.context = context;
        this.animalView = animalView;
    }

    /**
     * View-first order selects variant 0, the handler for the previous animal.
     */
    public AnimalCardClickListener(ReportAnimalView animalView, Context context) {
        this.variant = 0;
        this.animalView = animalView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        ReportAnimalView animalView = this.animalView;
        int variant = this.variant;
        View view = (View) obj;
        switch (variant) {
            case 0:
                // The card is read at click time, not at construction, so a card rebound to
                // another animal is handled without a new listener.
                SleepAnimalEntity sleepAnimalEntity = animalView.animal;
                if (sleepAnimalEntity != null) {
                    SleepAnimalEntity prevAnimal = sleepAnimalEntity.getPrevAnimal();
                    if (prevAnimal != null) {
                        // CollectionsKt.last throws on an empty list, so this path needs the
                        // previous animal to hold at least one sleep record. The other branch uses
                        // lastOrNull and has a fallback.
                        SleepAnimalActivity.Companion.start(1, context,
                                ((SleepEntity) CollectionsKt.last(prevAnimal.getSleepEntities())).getEndTime());
                    }
                }
                return Unit.INSTANCE;
            default:
                int defaultType = ReportAnimalView.DEFAULT_TYPE;
                EventReport eventReport = EventReport.INSTANCE;
                Pair[] pairs = new Pair[]{new Pair<>("from", "Report")};
                // The event is sent before the animal is checked, so it is logged even when the
                // card has no animal.
                EventReport.reportEvent(pairs, "SleepAnimals_Click", false);
                SleepAnimalActivity.Companion companion = SleepAnimalActivity.Companion;
                SleepAnimalEntity animal = animalView.animal;
                List<SleepEntity> sleepEntities;
                SleepEntity entity;
                long endTime;
                // Fall back to the current time when there is no sleep record to open
                if (animal != null && (sleepEntities = animal.getSleepEntities()) != null
                        && (entity = (SleepEntity) CollectionsKt.lastOrNull(sleepEntities)) != null) {
                    endTime = entity.getEndTime();
                } else {
                    endTime = System.currentTimeMillis();
                }
                // Both branches pass 1 as the first argument to start; only the timestamp differs
                // between them.
                companion.start(1, context, endTime);
                return Unit.INSTANCE;
        }
    }
}
