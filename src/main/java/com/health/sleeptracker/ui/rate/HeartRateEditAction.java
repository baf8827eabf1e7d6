/*
 * Carries the heart-rate edit screen's actions by id. These read the launch Source, delete or save
 * the shown entity through the view model, and leave the screen. A save reports a different event
 * depending on the entity's cid. Id 3 shows an interstitial and chains a new id-4 action, which
 * finishes the activity.
 */
package com.health.sleeptracker.ui.rate;

import com.health.sleeptracker.dp.table.HeartRateEntity;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.rate.viewmodel.HeartRateEditVM;

import kotlin.Pair;
import kotlin.Unit;
import com.health.sleeptracker.ui.rate.HeartRateActivity.Companion.Source;
import kotlin.jvm.functions.Function0;

public final class HeartRateEditAction implements Function0 {
    public final int actionId;
    public final HeartRateEditActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                HeartRateEditActivity activity = this.activity;
                // Same lookup as on the heart-rate screen: no extra gives Source index 0, and an
                // out-of-range value throws.
                return Source.values()[activity.getIntent().getIntExtra("key_source", 0)];
            }
            case 1: {
                HeartRateEditActivity activity = this.activity;
                ((HeartRateEditVM) activity.getViewModel()).delete(activity.getEntity());
                return Unit.INSTANCE;
            }
            case 2: {
                HeartRateEditActivity activity = this.activity;
                HeartRateEntity heartRateEntity = activity.getEntity();
                // A cid of exactly -1 sends the measure-result save event with a From parameter. A
                // null entity, or any other cid such as 5, sends the edit-page event. The save
                // below runs on both paths, a null entity included.
                if (heartRateEntity != null && heartRateEntity.getCid() == -1) {
                    EventReport eventReport = EventReport.INSTANCE;
                    eventReport.reportEvent(new Pair[]{new Pair("From", HeartRateResultActivity.Companion.getReportSource(activity.getSource()))}, "HR_MeasureResult_Save_Click", false);
                } else {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "HR_EditePage_Save_Click");
                }
                ((HeartRateEditVM) activity.getViewModel()).save(activity.getEntity());
                return Unit.INSTANCE;
            }
            case 3: {
                HeartRateEditActivity activity = this.activity;
                // The id-4 action given here finishes the screen when showInterstitial invokes it.
                activity.showInterstitial("HR_Record_Back", new HeartRateEditAction(activity, 4));
                return Unit.INSTANCE;
            }
            case 4: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }

    public HeartRateEditAction(HeartRateEditActivity heartRateEditActivity, int actionId) {
        this.actionId = actionId;
        this.activity = heartRateEditActivity;
    }
}
