package com.health.sleeptracker.business.meditation;

import androidx.sqlite.SQLiteConnection;

import com.health.sleeptracker.dp.table.SleepSoundDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Reads the detected, kept sound files of every recording with one snore type, on the connection
 * DBUtil hands over.
 */
public final class IntFlagQueryLambda implements Function1 {
    public final int snoreType;
    public final boolean isDetect;

    public IntFlagQueryLambda(int snoreType, boolean isDetect) {
        this.snoreType = snoreType;
        this.isDetect = isDetect;
    }

    @Override
    public final Object invoke(Object connection) {
        return SleepSoundDao_Impl.querySleepSoundFileWithType22(snoreType, isDetect, (SQLiteConnection) connection);
    }
}
