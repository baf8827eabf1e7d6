package com.sensorsdata.analysis.android.sdk.listener;

/**
 * Marks a receiver of AppsFlyer conversion data (see AttributionTracker.conversionCallback); the
 * data reaches its target through ConversionListener2.
 */
public interface ConversionListener {
}
