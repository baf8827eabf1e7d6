/*
 * Fields of a "banner_show_refresh" report, filled by BannerEventListener on repeat impressions;
 * revenue is the ad price divided by 1000 to nine decimal places.
 */
package com.mitavio.sdk;

/**
 * 横幅广告刷新展示事件
 */
public final class BannerShowEvent extends BaseEvent {

    public long timestamp;

    /**
     * Ad network identity.
     */
    public int adnId;

    public int adType;

    public int placementAdType;

    /**
     * 触发显示的场景
     */
    public String sceneName;

    public int subAdnId;

    public String requestId;

    /**
     * 广告收入（价格除以 1000）
     */
    public double revenue;

    /**
     * Placement ID
     */
    public String placementId;
}
