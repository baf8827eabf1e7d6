/*
 * Mutable record of ad activity: start time, load, show, click and fail counts, the last error and
 * an update timestamp.
 */
package com.mitavio.sdk;

public final class AdStats extends StatsBase {

    public long startTime;
    public int loadCount;
    public int showCount;
    public int clickCount;
    public int failCount;
    public String lastError;

    public long lastUpdateTime;
}
