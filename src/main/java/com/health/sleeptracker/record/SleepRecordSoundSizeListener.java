package com.health.sleeptracker.record;

import android.util.Pair;

import java.util.ArrayList;

import kotlin.Triple;

/**
 * Volumes measured while recording (SleepRecordHelper → SleepRecordService): single samples, the
 * volumes of a finished slice, and batches queued while a clip was being classified. Every method
 * has an empty default, so a listener takes only what it stores.
 */
public interface SleepRecordSoundSizeListener {

    /** The volume of one slice (type: 0 steady, 1 louder, 2 quieter) at time. */
    default void onSliceVolume(int volume, int type, long time) {
    }

    /** One sample's volume; needSaveDb false means the listener stores it itself. */
    default void onSampleVolume(int volume, int type, long time, boolean needSaveDb) {
    }

    /** Volumes (volume, time) of the records just written. */
    default void onRecordsUpdated(ArrayList<Pair<Integer, Long>> volumes) {
    }

    /** Volumes (volume, time) of the records buffered before a slice was cut. */
    default void onBufferedRecordsUpdated(ArrayList<Pair<Integer, Long>> volumes) {
    }

    /** Volumes (volume, time, type) of the chunks queued while a clip was being classified. */
    default void onQueuedRecordsUpdated(ArrayList<Triple<Integer, Long, Integer>> volumes) {
    }

    /** The volumes of the current slice are complete and can be stored. */
    default void onIndexEnd() {
    }

    default void onSoundSize(int volume, long time, int type) {
    }

    default void onSoundSizes(ArrayList<Pair<Integer, Long>> volumes) {
    }

    default void notifySoundImmediately(int type, int level, long soundSize) {
    }

    default void onSoundSize(int type, int level, long soundSize, boolean needSaveDb) {
    }

    default void onClassifySounds(ArrayList<Triple<Integer, Integer, Long>> list) {
    }

    default void onTempSoundSize(ArrayList<Triple<Integer, Integer, Long>> list) {
    }

    default void onRecordFirstSounds(ArrayList<Triple<Integer, Integer, Long>> list) {
    }
}
