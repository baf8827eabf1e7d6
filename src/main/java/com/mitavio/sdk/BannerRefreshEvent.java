/*
 * Fields of a "banner_fill_refresh" report, filled by BannerEventListener.onRefresh from the
 * banner's ad info before being written as JSON.
 */
package com.mitavio.sdk;

/**
 * 横幅广告刷新填充事件
 */
public final class BannerRefreshEvent extends BaseEvent {

    public long timestamp;

    /**
     * Ad network identity.
     */
    public int adnId;

    public int adType;

    public int placementAdType;

    public int subAdnId;

    /**
     * Placement ID
     */
    public String placementId;
}
