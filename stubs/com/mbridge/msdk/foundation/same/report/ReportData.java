package com.mbridge.msdk.foundation.same.report;

// Stand-in for the Mintegral (MBridge) SDK (not served): only the members the project's
// com.mbridge.msdk.dycreator.baseview.HelperUtils calls.
public class ReportData {
    private final String key;

    private ReportData(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static class Builder {
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public ReportData build() {
            return new ReportData(key);
        }
    }
}
