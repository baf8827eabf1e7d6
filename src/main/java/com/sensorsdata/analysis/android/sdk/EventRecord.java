package com.sensorsdata.analysis.android.sdk;

/** One stored event row: its _id, JSON text, app version at storing time and event key. */
public final class EventRecord {
    public int id;
    public String data;
    public int appVersion;
    public String eventId;
}
