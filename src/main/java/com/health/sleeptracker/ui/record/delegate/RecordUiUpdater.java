/*
 * No-argument action bound to one record adapter set and one sleep record bean; it runs one of two
 * operations on that bean and returns Unit.
 */
package com.health.sleeptracker.ui.record.delegate;


import com.health.sleeptracker.model.SleepRecordPlayBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class RecordUiUpdater implements Function0 {
    public final int index;
    public final RecordAdapterSetImpl adapterSet;
    /**
     * The record both branches act on; it is not checked for null here.
     */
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
        // Index 0 goes to shareRecord; any other index, not just 1, goes to launchDeleteRecord
        // with the same bean.
        switch (index) {
            case 0:
                // Share (after the VIP unlock), on the main thread.
                adapterSet.shareRecord(bean);
                return Unit.INSTANCE;
            default:
                // Delete (after the confirm), off the main thread.
                adapterSet.launchDeleteRecord(bean);
                return Unit.INSTANCE;
        }
    }
}
