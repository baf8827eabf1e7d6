/*
 * Handles an integer playback status for the sleep monitor's background video and, on code 4001,
 * may relaunch that video through another launcher. When the stored "key_use_ijk" flag reads
 * false, it sets that flag unless CacheControl.getUseIjk() is already true, then relaunches the
 * same entity with the same autoPlay, looping and muted settings. caseIndex picks the launcher:
 * PlayBgVideoBranch2Kt for 0 and PlayBgVideoBranch4Kt for any other index. Every other status code
 * returns Unit and does nothing.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.table.SleepMaterialEntity;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class BgVideoPlayCallback implements Function1 {
    public final SleepMonitorActivity activity;
    public final boolean autoPlay;
    public final int caseIndex;
    public final SleepMaterialEntity entity;
    public final boolean looping;
    public final boolean muted;

    public BgVideoPlayCallback(SleepMonitorActivity sleepMonitorActivity, SleepMaterialEntity sleepMaterialEntity, boolean autoPlay, boolean looping, boolean muted, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = sleepMonitorActivity;
        this.entity = sleepMaterialEntity;
        this.autoPlay = autoPlay;
        this.looping = looping;
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.caseIndex;
        // The argument must be a non-null Integer; any other type throws on the cast and null
        // throws on unboxing.
        int intValue = ((Integer) p0).intValue();
        switch (i) {
            case 0:
                if (intValue == 4001) {
                    String tag = CacheControl.TAG;
                    // Once the flag reads true, a repeated 4001 returns Unit without relaunching.
                    // If getUseIjk() is true the flag is not written, so each later 4001
                    // relaunches again.
                    if (!MMKVUtils.getBoolean("key_use_ijk", false, true)) {
                        if (!CacheControl.INSTANCE.getUseIjk()) {
                            MMKVUtils.putBoolean("key_use_ijk", true, true);
                        }
                        SleepMonitorActivity sleepMonitorActivity = this.activity;
                        PlayBgVideoBranch2Kt.launchPlayBgVideoBranch2(sleepMonitorActivity, this.entity, this.autoPlay, this.looping, this.muted);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (intValue == 4001) {
                    String tag = CacheControl.TAG;
                    if (!MMKVUtils.getBoolean("key_use_ijk", false, true)) {
                        if (!CacheControl.INSTANCE.getUseIjk()) {
                            MMKVUtils.putBoolean("key_use_ijk", true, true);
                        }
                        SleepMonitorActivity sleepMonitorActivity2 = this.activity;
                        PlayBgVideoBranch4Kt.launchPlayBgVideoBranch4(sleepMonitorActivity2, this.entity, this.autoPlay, this.looping, this.muted);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
