/*
 * Two callbacks for the health test list screen, held in one Function1. Type 0 takes a list of
 * modules and passes it to applyModules. Any other type acts as a back-press handler. It either
 * shows the "SleepTestList_Back" interstitial with HealthTestFinishAction type 0 as its follow-up,
 * or finishes at once when the companion flag is false.
 */
package com.health.sleeptracker.ui.healthtest;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class HealthTestListHandler implements Function1 {

    // Selects which action this instance performs
    public final int type;

    public final HealthTestListActivity activity;

    public HealthTestListHandler(HealthTestListActivity healthTestListActivity, int type) {
        this.type = type;
        this.activity = healthTestListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        HealthTestListActivity healthTestListActivity = this.activity;
        switch (i) {
            case 0: {
                List list = (List) obj;
                HealthTestListActivity.Companion companion = HealthTestListActivity.Companion;
                healthTestListActivity.applyModules(list);
                return Unit.INSTANCE;
            }
            default: {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                if (HealthTestListActivity.Companion.isShowSleepTestInters()) {
                    // The activity is not finished directly here. Finishing is left to the
                    // HealthTestFinishAction handed to showInterstitial, whose type 0 matches this
                    // HealthTestListActivity.
                    healthTestListActivity.showInterstitial("SleepTestList_Back", new HealthTestFinishAction(healthTestListActivity, 0));
                } else {
                    healthTestListActivity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
