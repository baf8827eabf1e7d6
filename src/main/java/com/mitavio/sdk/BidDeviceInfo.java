/*
 * Holds the device fields of a bid request in private fields with setters and no getters, so its
 * content leaves the object only through serialization. build() fills defaults for some missing
 * text fields and sets complete, which isComplete() reports, so a caller can tell a finished block
 * from one still being filled.
 */
package com.mitavio.sdk;

/**
 * Device block of a {@link BidRequest}. Filled by the setters; {@link #build()} ends the filling
 * and marks the block complete.
 */
public final class BidDeviceInfo {

    private int locationEnabled;
    private String brand;
    private String model;
    /**
     * Number fields (this one, screenHeight, apiLevel, locationEnabled) stay 0 when never set;
     * build() gives them no default.
     */
    private int screenWidth;
    private int screenHeight;
    private String appVersion;
    private String osVersion;
    private int apiLevel;
    private String packageName;
    private String carrier;
    private String networkOperator;
    private String connectionType;
    /**
     * False until build() runs; setters called after build() still change fields and do not clear
     * it.
     */
    private boolean complete;

    public void setLocationEnabled(int locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /** Ends the filling; missing text values are sent as empty strings. */
    public BidDeviceInfo build() {
        if (brand == null) brand = "";
        if (model == null) model = "";
        if (carrier == null) carrier = "";
        if (networkOperator == null) networkOperator = "";
        // Unlike the other text fields, a missing connection type becomes the text "0", not an
        // empty string.
        if (connectionType == null) connectionType = "0";
        // appVersion, osVersion and packageName are not defaulted here, so they stay null if never
        // set.
        complete = true;
        return this;
    }

    /**
     * True once build() has run at least once.
     */
    public boolean isComplete() {
        return complete;
    }
}
