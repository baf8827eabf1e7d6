/*
 * Gson model of the init response: a placement list, an int and an enabled flag, each under a
 * short serialized name.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class InitResult {
    @Nullable
    @SerializedName("xjkq")
    private PlacementList placementList;
    @SerializedName("k1rr")
    private int config;
    @SerializedName("s4ix")
    private boolean enabled;

    /**
     * Returns the placement list, not the int field named config, which has no getter. It is null
     * when the response lacks that entry.
     */
    public final PlacementList getConfig() {
        return placementList;
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
