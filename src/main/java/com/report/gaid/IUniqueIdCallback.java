package com.report.gaid;

/** Receives the device's advertising id and AppsFlyer id; either is "" when unknown. */
public interface IUniqueIdCallback {
    void onResult(String gaid, String appsFlyerId);
}
