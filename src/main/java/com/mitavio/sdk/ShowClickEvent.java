package com.mitavio.sdk;

/** ad_show_click: a click that came soon after the show (break_time after it). */
public final class ShowClickEvent extends BaseEvent {
    public long timestamp = System.currentTimeMillis();
    public long instanceId;
    public int adnId;
    public int adType;
    public int placementAdType;
    public String sceneName;
    public int subAdnId;
    public String placementId;
    public long breakTime;
}
