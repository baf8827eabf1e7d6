/*
 * Gson model adding to BaseAdConfig a list of AdUnit entries and a list of PlacementConfig
 * networks; the getters hand back the stored lists as raw types, and toString yields an empty
 * string.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlacementPayload extends BaseAdConfig {
    @SerializedName("ph")
    @NotNull
    private List<AdUnit> adUnits;
    @SerializedName("pi")
    @NotNull
    private List<PlacementConfig> networks;

    public final List getAdUnits() {
        return this.adUnits;
    }

    public final List getNetworks() {
        return this.networks;
    }

    @Override
    public final String toString() {
        return "";
    }
}
