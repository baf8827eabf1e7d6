/*
 * No-argument provider on the my-record fragment with two results picked by index. Index 0 yields
 * the page size from the fragment arguments, boxed as an Integer. Any other index builds a new
 * RvAdapter.
 */
package com.health.sleeptracker.ui.record.fragment;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class RvAdapterProvider implements Function0 {
    public final int index;
    public final SleepMyRecordFragment fragment;

    public RvAdapterProvider(SleepMyRecordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SleepMyRecordFragment fragment = this.fragment;
        switch (index) {
            case 0:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    // Page size from the arguments, 0 when there are none
                    BaseBundle arguments = fragment.getArguments();
                    // When the arguments exist but lack the key, getInt also returns 0.
                    return arguments != null ? arguments.getInt("key_page_size") : 0;
                }
            default:
                {
                    SleepMyRecordFragment.Companion companion = SleepMyRecordFragment.Companion;
                    // Each call makes fresh record adapter set and animator set delegates, so
                    // repeated invokes never share them.
                    return fragment.new RvAdapter(new com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl(), new com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl());
                }
        }
    }
}
