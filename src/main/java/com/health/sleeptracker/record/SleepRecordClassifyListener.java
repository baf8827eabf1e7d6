package com.health.sleeptracker.record;

import java.io.File;
import java.util.ArrayList;

import kotlin.Triple;

/** Results of classifying recorded clips (SleepRecordHelper → SleepRecordService). */
public interface SleepRecordClassifyListener {

    /** Volumes (volume, time, type) of a classified clip; hasData: they replace buffered ones. */
    default void onClassifySounds(ArrayList<Triple<Integer, Long, Integer>> volumes, boolean hasData) {
    }

    /** A clip was cut and classified as snoreType with snoreScore, starting at timeStamp. */
    default void onPartFile(File file, long timeStamp, int snoreType, float snoreScore, int slideScore) {
    }

    /** The slice before filePath was finished. */
    default void onPreSlice(String filePath) {
    }
}
