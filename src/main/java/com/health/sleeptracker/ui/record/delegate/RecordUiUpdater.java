package com.health.sleeptracker.ui.record.delegate;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.health.sleeptracker.model.SleepRecordPlayBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Each index launches one coroutine in the adapter set's lifecycle scope. That scope cancels the
 * work once its lifecycle is destroyed, so neither job outlives the screen.
 */
public final class RecordUiUpdater implements Function0 {
    public final int index;
    public final RecordAdapterSetImpl adapterSet;
    public final SleepRecordPlayBean bean;

    public RecordUiUpdater(RecordAdapterSetImpl adapterSet, SleepRecordPlayBean bean, int index) {
        this.index = index;
        this.adapterSet = adapterSet;
        this.bean = bean;
    }

    @Override
    public final Object invoke() {
        SleepRecordPlayBean bean = this.bean;
        RecordAdapterSetImpl adapterSet = this.adapterSet;
        switch (index) {
            case 0:
                {
                    RecordAdapterSetImpl.Companion companion = RecordAdapterSetImpl.Companion;
                    LifecycleCoroutineScope scope = adapterSet.getLifecycleScope();
                    DefaultScheduler scheduler = Dispatchers.a;
                    // Only the bean is handed to this job; the adapter set is not.
                    BuildersKt.c(scope, MainDispatcherLoader.a.Q(), null,
                            new RecordAdapterSetImpl$setRecordUi$2$1$1$5$1(bean, null), 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecordAdapterSetImpl.Companion companion = RecordAdapterSetImpl.Companion;
                    // This branch uses another dispatcher, and only this job also receives the
                    // adapter set.
                    BuildersKt.c(adapterSet.getLifecycleScope(), Dispatchers.c, null,
                            new RecordAdapterSetImpl$setRecordUi$2$1$1$6$1(bean, adapterSet, null), 2);
                    return Unit.INSTANCE;
                }
        }
    }
}
