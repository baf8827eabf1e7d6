/*
 * Plain data record of request, success and fail counts with a timestamp, message, type and tag,
 * on top of BaseRecord.
 */
package com.mitavio.sdk;

public final class AdStatsRecord extends BaseRecord {
    public long timestamp;
    public int requestCount;
    public int successCount;
    public int failCount;
    public String message;
    public int type;
    public String tag;
}
