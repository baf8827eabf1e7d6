package com.mitavio.sdk.api.listener;

import com.google.gson.JsonObject;

/** Receives the SDK's init report (its configuration as JSON). */
public interface OMAdReportListener {

    void onReport(JsonObject json);
}
